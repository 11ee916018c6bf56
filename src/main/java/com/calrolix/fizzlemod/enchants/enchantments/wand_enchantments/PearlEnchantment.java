/*
 * Lets a wand throw a ThrowablePearlEntity. use() checks the enchantment and the experience cost,
 * plays a sound, builds the pearl with the wand's potency level, aims it from the player's
 * rotation and adds it to the level, then wears the wand through FizzleHelper.hurtItem. The pearl
 * keeps the potency and turns it into extra damage when it hits a living entity.
 */
package com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.entities.ThrowablePearlEntity;
import com.calrolix.fizzlemod.util.FizzleHelper;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class PearlEnchantment extends Enchantment {
    public PearlEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        // Level 1 gives 1 and level 2 gives 11.
        return 1 + 10 * (enchantmentLevel - 1);
    }

    public int m_6586_() {
        return 1;
    }

    @Override
    protected boolean m_5975_(Enchantment ench) {
        // This is stricter than the other wand enchantments, since another enchantment is accepted
        // only when both the wand check and the force check pass.
        return FizzleHelper.compatabilityWandCheck(ench) && FizzleHelper.compatabilityForceCheck(ench);
    }

    public static void use(Player player) {
        Level level = player.f_19853_;
        ItemStack itemstack = player.m_21205_();

        int xpCost = FizzleHelper.calculateExpCost(2, player);

        // The cost, built from a base of 2, is spent only if the wand carries this enchantment,
        // the level's f_46443_ is false and the player's f_36079_ is at least that cost.
        if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.PEARL_WAND_ENCHANT.get(), itemstack) > 0
                && !level.f_46443_ && player.f_36079_ >= xpCost) {
            player.m_6756_(-xpCost);
            // The pitch is 0.4F / (r * 0.4F + 0.8F), with r taken from the level's random source,
            // so r = 0.5 gives 0.4F; the volume is fixed at 0.5F.
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11857_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));

            // Read from the same wand stack. It is 0 when the wand lacks potency, and then the
            // pearl adds no damage.
            int potency = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.POTENCY_WAND_ENCHANT.get(), itemstack);
            ThrowablePearlEntity thrownentity = new ThrowablePearlEntity(level, player, potency);
            thrownentity.m_37446_(Items.f_42584_.m_7968_());
            thrownentity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            thrownentity.m_5602_(player);
            // The pearl is added to the level only after its item, aim and owner have been set.
            level.m_7967_(thrownentity);
            FizzleHelper.hurtItem(player, itemstack);
        }
    }
}
