/*
 * Defines the lightning wand enchantment, whose use() spends experience so FizzleHelper can
 * conjure a bottle tied to ModEnchantments.LIGHTNING_WAND_ENCHANT. The level formula and the
 * compatibility rule are the same as in the other wand enchantments.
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

public class LightningEnchantment extends Enchantment {

    public LightningEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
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
        return FizzleHelper.compatabilityWandCheck(ench);
    }

    public static void use(Player player) {
        Level level = player.f_19853_;
        ItemStack itemstack = player.m_21205_();

        // The base here is 10, while the levitation, pearl and poison wands pass 2.
        int xpCost = FizzleHelper.calculateExpCost(10, player);

        // The charge is taken only when the main hand carries this enchantment, the level's
        // f_46443_ is false and the player's f_36079_ covers the cost. Unlike the other wands
        // shown, no hurtItem call follows.
        if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.LIGHTNING_WAND_ENCHANT.get(), itemstack) > 0
                && !level.f_46443_ && player.f_36079_ >= xpCost) {
            player.m_6756_(-xpCost);
            FizzleHelper.conjureBottle(player, itemstack, ModEnchantments.LIGHTNING_WAND_ENCHANT.get());
        }

    }
}
