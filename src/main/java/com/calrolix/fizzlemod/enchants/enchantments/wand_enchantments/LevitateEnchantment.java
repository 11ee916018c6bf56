/*
 * Defines a wand enchantment with two effects. use() spends experience so FizzleHelper can conjure
 * a bottle tied to ModEnchantments.LEVITATION_WAND_ENCHANT, then wears the held item through
 * FizzleHelper.hurtItem. m_7677_ gives a struck living target effect f_19620_ when a player hits
 * with a WandItem that carries this enchantment. A lingering charm in the off-hand doubles how
 * long that effect lasts.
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

public class LevitateEnchantment extends Enchantment {

    public LevitateEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int enchantmentLevel) {
        // Starts at 1 and rises by 10 per level, so level 1 gives 1 and level 3 gives 21.
        return 1 + 10 * (enchantmentLevel - 1);
    }

    public int m_6586_() {
        return 1;
    }

    @Override
    protected boolean m_5975_(Enchantment ench) {
        // The result comes entirely from the shared wand compatibility helper.
        return FizzleHelper.compatabilityWandCheck(ench);
    }

    public static void use(Player player) {
        Level level = player.f_19853_;
        ItemStack itemstack = player.m_21205_();

        // The cost is computed once, from a base of 2, so the value that is compared below is the
        // same value that is subtracted.
        int xpCost = FizzleHelper.calculateExpCost(2, player);

        // Nothing happens unless all three hold: the main-hand stack carries this enchantment, the
        // level's f_46443_ is false, and the player's f_36079_ is at least the cost.
        if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.LEVITATION_WAND_ENCHANT.get(), itemstack) > 0
                && !level.f_46443_ && player.f_36079_ >= xpCost) {
            player.m_6756_(-xpCost);
            FizzleHelper.conjureBottle(player, itemstack, ModEnchantments.LEVITATION_WAND_ENCHANT.get());
            FizzleHelper.hurtItem(player, itemstack);
        }

    }

    @Override
    public void m_7677_(final LivingEntity attacker, final Entity target, int p_44532_) {
        // The target must be a LivingEntity because both branches below cast it, and the attacker
        // must be a Player.
        if (target instanceof LivingEntity && attacker instanceof Player player) {
            if (!attacker.m_21205_().m_41619_() && attacker.m_21205_().m_41720_() instanceof WandItem) {
                ItemStack mainHand = attacker.m_21205_();
                int levitation = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.LEVITATION_WAND_ENCHANT.get(), mainHand);
                if (levitation > 0) {
                    // An off-hand lingering charm doubles the duration from 80 to 160 ticks, and
                    // the amplifier stays 1 either way.
                    if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.LINGERING_CHARM_ENCHANT.get(), attacker.m_21206_()) > 0)
                        ((LivingEntity) target).m_7292_(new MobEffectInstance(MobEffects.f_19620_, 160, 1));
                    else
                        ((LivingEntity) target).m_7292_(new MobEffectInstance(MobEffects.f_19620_, 80, 1));
                }
            }
        }
        // The superclass call runs on every hit, whether or not an effect was applied.
        super.m_7677_(attacker, target, p_44532_);
    }
}
