/*
 * Declares an enchantment that overrides two integer values and adds no logic of its own.
 */
package com.calrolix.fizzlemod.enchants.enchantments.charm_enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LingeringEnchantment extends Enchantment {

    public LingeringEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        // Linear in level with step 10: level 1 gives 1, level 4 gives 31.
        return 1 + 10 * (level - 1);
    }

    @Override
    public int m_6586_() {
        // A fixed 1, whatever the state.
        return 1;
    }
}
