/*
 * Declares a wand enchantment whose static attack deals extra damage to a living target struck by
 * a player holding an enchanted WandItem in m_21205_. The bonus is 2 per wand level, multiplied by
 * the level of PotentPotencyEnchantment on the m_21206_ stack, and that charm is passed to
 * FizzleHelper.hurtItem each time it boosts a hit.
 */
package com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.item.items.WandItem;
import com.calrolix.fizzlemod.util.FizzleHelper;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class PotencyEnchantment extends Enchantment {

    public PotencyEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        return 1 + 10 * (level - 1);
    }

    @Override
    public int m_6175_(int level) {
        // Inherited m_6183_ plus 50, skipping this class's own override.
        return super.m_6183_(level) + 50;
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    public static void attack(LivingEntity attacker, Entity entity) {
        if (entity instanceof LivingEntity target) {
            // Only a Player attacker qualifies, since that player is named in the damage source.
            if (attacker instanceof Player player) {
                if (!attacker.m_21205_().m_41619_()) {
                    ItemStack mainHand = attacker.m_21205_();
                    // The off-hand stack is read without an emptiness check; its level decides the
                    // branch below.
                    ItemStack offHand = attacker.m_21206_();
                    if (mainHand.m_41720_() instanceof WandItem) {

                        int potency = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.POTENCY_WAND_ENCHANT.get(), mainHand);
                        int potent = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.POTENT_POTENCY_CHARM_ENCHANT.get(), offHand);

                        // With no wand level there is no bonus at all, even if the charm is
                        // present.
                        if (potency > 0) {
                            if (potent > 0) {
                                // The levels multiply: potency 2 with potent 3 gives 2 × 2 × 3 =
                                // 12, and the charm stack goes to FizzleHelper.hurtItem.
                                target.m_6469_(DamageSource.m_19344_(player), potency * 2 * potent);
                                FizzleHelper.hurtItem(player, offHand);
                            } else {
                                // Without the charm, each level adds 2, so level 3 deals 6.
                                target.m_6469_(DamageSource.m_19344_(player), potency * 2);
                            }
                        }
                    }
                }
            }
        }
    }
}
