/*
 * An Enchantment subclass that only overrides two values: m_6183_ grows by 10 per level from 1,
 * and m_6586_ is fixed at 2.
 */
package com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class QuickCastEnchantment extends Enchantment {

    public QuickCastEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 1 and level 2 gives 1 + 10 * 1 = 11.
        return 1 + 10 * (level - 1);
    }

    @Override
    public int m_6586_() {
        // Two levels: the wand re-arms after 10 ticks at level 1 and 7 at level 2.
        return 2;
    }
}
