/*
 * Declares a wand enchantment that pushes a struck living target according to its level. The
 * static attack method reads the level from the attacker's m_21205_ stack when that stack is a
 * WandItem and calls m_147240_ on the target with a strength and two direction values.
 * Compatibility with other enchantments is left entirely to FizzleHelper.
 */
package com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.item.items.WandItem;
import com.calrolix.fizzlemod.util.FizzleHelper;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class ForceEnchantment extends Enchantment {

    public ForceEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        return 1 + 10 * (level - 1);
    }

    @Override
    public int m_6175_(int level) {
        // Uses the inherited m_6183_, not the override above, then adds 50.
        return super.m_6183_(level) + 50;
    }

    @Override
    public int m_6586_() {
        return 2;
    }

    @Override
    protected boolean m_5975_(Enchantment ench) {
        // FizzleHelper.compatabilityForceCheck alone decides the answer, and the inherited check
        // is never consulted.
        return FizzleHelper.compatabilityForceCheck(ench);
    }

    public static void attack(LivingEntity attacker, Entity target) {
        if (target instanceof LivingEntity livingEntity) {
            // A non-living target or an empty m_21205_ stack ends the method with no effect.
            if (!attacker.m_21205_().m_41619_()) {
                ItemStack mainHand = attacker.m_21205_();
                if (mainHand.m_41720_() instanceof WandItem) {

                    int force = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.FORCE_WAND_ENCHANT.get(), mainHand);

                    // Level 0 means the wand lacks the enchantment, and nothing happens.
                    if (force > 0) {
                        // Strength is half the level, so level 2 gives 1.0F; the attacker's
                        // m_146908_ is scaled by π/180 before going into m_14031_ and the negated
                        // m_14089_.
                        livingEntity.m_147240_(
                                force * 0.5F,
                                Mth.m_14031_(attacker.m_146908_() * ((float) Math.PI / 180F)),
                                -Mth.m_14089_(attacker.m_146908_() * ((float) Math.PI / 180F))
                        );
                    }
                }
            }
        }
    }
}
