/*
 * Gives wands a gravity spell. The static use call charges experience, conjures a bottle for this
 * enchantment, and wears the wand, while a hit with an enchanted WandItem calls doGravityEffect.
 * doGravityEffect collects every LivingEntity that m_45976_ finds in a box built from the target's
 * m_20191_ box with 10.0. It then moves each of them except the attacker onto the block above the
 * target's starting position. Unlike the fire and frost enchantments, the hit path does not
 * require the attacker to be a Player.
 */
package com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.item.items.WandItem;
import com.calrolix.fizzlemod.util.FizzleHelper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GravityEnchantment extends Enchantment {
    public GravityEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 1, level 3 gives 21.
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

        if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.GRAVITY_WAND_ENCHANT.get(), itemstack) > 0
                && !level.f_46443_ && player.f_36079_ >= xpCost) {
            player.m_6756_(-xpCost);

            FizzleHelper.conjureBottle(player, itemstack, ModEnchantments.GRAVITY_WAND_ENCHANT.get());

            FizzleHelper.hurtItem(player, itemstack);
        }
    }

    @Override
    public void m_7677_(LivingEntity attacker, Entity target, int level) {
        // Requires only a LivingEntity target and m_41619_ false on the attacker's m_21205_ stack;
        // any LivingEntity may be the attacker.
        if (target instanceof LivingEntity && !attacker.m_21205_().m_41619_()) {
            LivingEntity livingTarget = (LivingEntity) target;
            ItemStack mainHand = attacker.m_21205_();

            if (mainHand.m_41720_() instanceof WandItem) {
                final int gravity = EnchantmentHelper.getTagEnchantmentLevel(
                        ModEnchantments.GRAVITY_WAND_ENCHANT.get(), mainHand);

                if (gravity > 0) {
                    // The hit target is the centre of the pull; the attacker is passed so that it
                    // can be left in place.
                    doGravityEffect(livingTarget, attacker);
                }
            }

        }
        super.m_7677_(attacker, target, level);
    }

    public static void doGravityEffect(Entity target, Entity attacker) {
        // The search box is derived from the target's current box with 10.0, so the set of
        // affected entities depends on where the target stands at the moment of the hit.
        final AABB aabb = target.m_20191_().m_82400_(10.0D);
        List<LivingEntity> livingEntities = target.f_19853_.m_45976_(LivingEntity.class, aabb);

        // An empty result moves nothing.
        if (!livingEntities.isEmpty()) {
            final int max = livingEntities.size();
            // Taken once, so every entity lands on the same block even after the target is moved.
            final BlockPos pos = target.m_20183_();
            for (int r = 0; r < max; r++) {
                final LivingEntity entity = livingEntities.get(r);

                // The attacker is skipped, though the target itself is moved onto the block above
                // its position.
                if (entity != attacker) {
                    // For example, a target at block (10, 64, -3) sends every other listed entity
                    // to (10, 65, -3).
                    entity.m_6021_(pos.m_123341_(), pos.m_123342_() + 1, pos.m_123343_());
                }
            }
        }
    }
}
