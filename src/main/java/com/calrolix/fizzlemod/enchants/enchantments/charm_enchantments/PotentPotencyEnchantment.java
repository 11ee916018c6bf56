/*
 * Declares an enchantment that only overrides two integer values; PotencyEnchantment reads its
 * level from the off-hand stack.
 */
package com.calrolix.fizzlemod.enchants.enchantments.charm_enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class PotentPotencyEnchantment extends Enchantment {

    public PotentPotencyEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 1, and each further level adds 10.
        return 1 + 10 * (level - 1);
    }

    @Override
    public int m_6586_() {
        // Returns 3 here.
        return 3;
    }
}
