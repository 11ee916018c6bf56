/*
 * Pairs a spell cast with an on-hit effect for frost wands. The static use call charges
 * experience, conjures a bottle for this enchantment, and wears the wand. m_7677_ gives a living
 * target that a player hits with an enchanted WandItem MobEffects.f_19597_ at amplifier 3. The
 * duration is 4 * 20 = 80 ticks, doubled to 160 when the attacker's m_21206_ stack carries the
 * lingering charm.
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

public class FrostballEnchantment extends Enchantment {
    public FrostballEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 1, level 2 gives 11.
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
        // A base of 2 is passed to calculateExpCost; the same result gates the cast and is
        // deducted.
        int xpCost = FizzleHelper.calculateExpCost(2, player);

        // Requires the enchantment on the held stack, level.f_46443_ false, and f_36079_ of at
        // least xpCost; otherwise nothing happens.
        if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.FROST_WAND_ENCHANT.get(), itemstack) > 0
                && !level.f_46443_ && player.f_36079_ >= xpCost) {
            player.m_6756_(-xpCost);

            FizzleHelper.conjureBottle(player, itemstack, ModEnchantments.FROST_WAND_ENCHANT.get());

            FizzleHelper.hurtItem(player, itemstack);
        }
    }

    @Override
    public void m_7677_(LivingEntity attacker, Entity target, int level) {
        // Requires a LivingEntity target, a Player attacker, and m_41619_ false on the attacker's
        // m_21205_ stack; the super call runs in every case.
        if (target instanceof LivingEntity && attacker instanceof Player && !attacker.m_21205_().m_41619_()) {
            ItemStack mainHand = attacker.m_21205_();

            if (mainHand.m_41720_() instanceof WandItem) {
                // The effect depends on the level stored in the stack's tag, not on the level
                // argument.
                final int frost = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.FROST_WAND_ENCHANT.get(), mainHand);

                if (frost > 0) {
                    // Only the duration depends on the charm in the m_21206_ stack; amplifier 3 is
                    // used in both branches.
                    if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.LINGERING_CHARM_ENCHANT.get(),
                            attacker.m_21206_()) > 0) {
                        ((LivingEntity) target).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 8 * 20, 3));
                    } else {
                        ((LivingEntity) target).m_7292_(new MobEffectInstance(MobEffects.f_19597_, 4 * 20, 3));
                    }
                }
            }

        }
        super.m_7677_(attacker, target, level);
    }
}
