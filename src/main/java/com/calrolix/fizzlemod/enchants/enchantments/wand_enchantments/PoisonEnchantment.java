/*
 * Defines the poison wand enchantment. use() spends experience so FizzleHelper can conjure a
 * bottle tied to ModEnchantments.POISON_WAND_ENCHANT, then wears the held item. m_7677_ gives a
 * struck living target effect f_19614_ at amplifier 0 when a player hits with a WandItem that
 * carries the enchantment. An off-hand lingering charm doubles the effect's length.
 */
package com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.item.items.WandItem;
import com.calrolix.fizzlemod.util.FizzleHelper;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class PoisonEnchantment extends Enchantment {

    public PoisonEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        // Starts at 1 and rises by 10 per level, so level 2 gives 11.
        return 1 + 10 * (enchantmentLevel - 1);
    }

    public int m_6586_() {
        return 1;
    }

    @Override
    protected boolean m_5975_(Enchantment ench) {
        return FizzleHelper.compatabilityWandCheck(ench);
    }

    public static void use(Player player) {
        Level level = player.f_19853_;
        ItemStack itemstack = player.m_21205_();

        // The base passed to the shared cost helper is 2, the same as the levitation and pearl
        // wands.
        int xpCost = FizzleHelper.calculateExpCost(2, player);

        // All three must hold before anything is spent: the enchantment is on the main-hand stack,
        // the level's f_46443_ is false, and the player's f_36079_ is at least the cost.
        if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.POISON_WAND_ENCHANT.get(), itemstack) > 0
                && !level.f_46443_ && player.f_36079_ >= xpCost) {
            player.m_6756_(-xpCost);
            FizzleHelper.conjureBottle(player, itemstack, ModEnchantments.POISON_WAND_ENCHANT.get());
            FizzleHelper.hurtItem(player, itemstack);
        }

    }

    @Override
    public void m_7677_(final LivingEntity attacker, final Entity target, int p_44532_) {
        // Both checks are required because the target is cast to LivingEntity below and only
        // player attackers are handled.
        if (target instanceof LivingEntity && attacker instanceof Player player) {

            // The main-hand stack must be non-empty per m_41619_ and hold a WandItem, so hits with
            // other items add no effect even if they carry the enchantment.
            if (!attacker.m_21205_().m_41619_() && attacker.m_21205_().m_41720_() instanceof WandItem) {
                ItemStack mainHand = attacker.m_21205_();
                int poison = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.POISON_WAND_ENCHANT.get(), mainHand);
                if (poison > 0) {
                    // The lingering charm is read from the off-hand; it gives 160 ticks instead of
                    // 80.
                    if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.LINGERING_CHARM_ENCHANT.get(), attacker.m_21206_()) > 0)
                        ((LivingEntity) target).m_7292_(new MobEffectInstance(MobEffects.f_19614_, 160, 0));
                    else
                        ((LivingEntity) target).m_7292_(new MobEffectInstance(MobEffects.f_19614_, 80, 0));
                }
            }
        }
        // Runs after the effect, for every hit.
        super.m_7677_(attacker, target, p_44532_);
    }

}
