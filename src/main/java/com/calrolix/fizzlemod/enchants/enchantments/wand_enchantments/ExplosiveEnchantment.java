/*
 * Gives wands an explosive spell whose only behaviour here is the static use call. If the held
 * stack carries the enchantment, level.f_46443_ is false, and f_36079_ covers the cost, use
 * deducts experience, conjures a bottle for this enchantment through FizzleHelper, and wears the
 * wand.
 */
package com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.util.FizzleHelper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class ExplosiveEnchantment extends Enchantment {
    public ExplosiveEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 1, level 4 gives 1 + 10 * 3 = 31.
        return 1 + 10 * (level - 1);
    }

    @Override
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
        // A base of 10, the highest of the wand spells here, is passed to calculateExpCost; the
        // result gates the cast and is deducted before the bottle is conjured.
        int xpCost = FizzleHelper.calculateExpCost(10, player);

        if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.EXPLOSIVE_WAND_ENCHANT.get(), itemstack) > 0
                && !level.f_46443_ && player.f_36079_ >= xpCost) {
            player.m_6756_(-xpCost);

            FizzleHelper.conjureBottle(player, itemstack, ModEnchantments.EXPLOSIVE_WAND_ENCHANT.get());

            FizzleHelper.hurtItem(player, itemstack);
        }
    }
}
