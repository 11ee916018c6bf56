/*
 * Declares an enchantment that only overrides two integer values, with no further behaviour here.
 */
package com.calrolix.fizzlemod.enchants.enchantments.charm_enchantments;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class MentalFortitudeEnchantment extends Enchantment {

    public MentalFortitudeEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        // Starts at 1 and adds 10 for each level above the first, so level 2 gives 11.
        return 1 + 10 * (level - 1);
    }

    @Override
    public int m_6586_() {
        // A fixed 1 for this enchantment.
        return 1;
    }
}
