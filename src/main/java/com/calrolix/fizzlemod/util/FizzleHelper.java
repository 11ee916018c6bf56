/*
 * Static helpers shared by the wand and enchantment code: compatibility predicates, an experience
 * cost that halves with a charm enchantment, stat and durability handling, and spawning of thrown
 * bottles and area effect clouds. The three *WandEnchantmentCheck methods pass one event to fixed
 * sets of enchantment classes. They and doCloudEffect do nothing when the level's f_46443_ flag is
 * set.
 */
package com.calrolix.fizzlemod.util;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.enchants.enchantments.charm_enchantments.MentalRegenerationEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments.ForceEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments.PotencyEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.BlessingEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.BreakingEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.ExplosiveEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.FireballEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.FrostballEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.GravityEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.LevitateEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.LightningEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.PearlEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.PoisonEnchantment;
import com.calrolix.fizzlemod.entities.ThrowableEntity;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class FizzleHelper {

    /**
     * Returns true only when ench is none of the ten listed wand enchantments, breaking and
     * blessing included.
     */
    public static boolean compatabilityWandCheck(Enchantment ench) {
        return ench != ModEnchantments.FIRE_WAND_ENCHANT.get() && ench != ModEnchantments.EXPLOSIVE_WAND_ENCHANT.get() &&
                ench != ModEnchantments.FROST_WAND_ENCHANT.get() && ench != ModEnchantments.GRAVITY_WAND_ENCHANT.get() &&
                ench != ModEnchantments.LEVITATION_WAND_ENCHANT.get() && ench != ModEnchantments.LIGHTNING_WAND_ENCHANT.get() &&
                ench != ModEnchantments.PEARL_WAND_ENCHANT.get() && ench != ModEnchantments.BREAKING_WAND_ENCHANT.get() &&
                ench != ModEnchantments.POISON_WAND_ENCHANT.get() && ench != ModEnchantments.BLESSED_WAND_ENCHANT.get();
    }

    /**
     * False for the force enchantment itself and for pearl; true for everything else.
     */
    public static boolean compatabilityForceCheck(Enchantment ench) {
        return ench != ModEnchantments.FORCE_WAND_ENCHANT.get() && ench != ModEnchantments.PEARL_WAND_ENCHANT.get();
    }

    public static int calculateExpCost(int baseCost, Player player) {
        // The mental fortitude check looks only at the stack from player.m_21206_().
        ItemStack stack = player.m_21206_();
        int cost;
        if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.MENTAL_FORTITUDE_CHARM_ENCHANT.get(), stack) > 0) {
            // Any level halves the cost and the cast truncates, so a base of 5 becomes 2 and a
            // base of 1 becomes 0.
            cost = (int) (baseCost * 0.5);
        } else {
            cost = baseCost;
        }
        return cost;
    }

    public static void hurtItem(Player player, ItemStack itemstack) {
        // The stat is awarded on every call, but durability is spent only when the player's
        // m_150110_().f_35937_ flag is false.
        player.m_36246_(Stats.f_12982_.m_12902_(itemstack.m_41720_()));
        if (!player.m_150110_().f_35937_) {
            itemstack.m_220157_(1, player.m_217043_(), null);
        }
    }


    public static void conjureBottle(Player player, ItemStack itemstack, Enchantment enchantment) {
        Level level = player.f_19853_;
        // Pitch is 0.4 / (r * 0.4 + 0.8), with r taken from the level's m_213780_().m_188501_();
        // an r of 0.5 gives 0.4.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12553_, SoundSource.NEUTRAL, 0.5F, 0.4F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        // Potency and force levels are read from the passed stack, not from the player, and handed
        // to the ThrowableEntity together with the enchantment argument.
        int potency = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.POTENCY_WAND_ENCHANT.get(), itemstack);
        int force = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.FORCE_WAND_ENCHANT.get(), itemstack);

        ThrowableEntity throwableEntity = new ThrowableEntity(level, player, potency, enchantment, force);
        // The entity is aimed from the player's m_146909_() and m_146908_() values with 2.0F and
        // zero for the other two floats, then configured before m_7967_ adds it to the level.
        throwableEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.0F, 0.0F);
        throwableEntity.m_5602_(player);
        throwableEntity.m_146915_(true);
        throwableEntity.m_20254_(2);

        level.m_7967_(throwableEntity);
    }

    public static void useWandEnchantmentCheck(Player player) {
        // All ten hooks are called in this fixed order on every cast, with no check here of which
        // enchantment the wand carries.
        if (!player.f_19853_.f_46443_) {
            FireballEnchantment.use(player);
            FrostballEnchantment.use(player);
            PearlEnchantment.use(player);
            PoisonEnchantment.use(player);
            LevitateEnchantment.use(player);
            GravityEnchantment.use(player);
            ExplosiveEnchantment.use(player);
            LightningEnchantment.use(player);
            BreakingEnchantment.use(player);
            BlessingEnchantment.use(player);
        }
    }

    public static void tickWandEnchantmentCheck(Entity entity) {
        if (!entity.f_19853_.f_46443_) {
            if (entity instanceof Player player) {
                MentalRegenerationEnchantment.tick(player);
            }
        }
    }

    public static void attackWandEnchantmentCheck(LivingEntity attacker, LivingEntity target) {
        if (!attacker.f_19853_.f_46443_) {
            PotencyEnchantment.attack(attacker, target);
            ForceEnchantment.attack(attacker, target);
        }
    }

    public static void doCloudEffect(Player player, float radius, int duration, float radiusPerTick, MobEffect mobEffect, ParticleOptions particleType) {
        if (!player.f_19853_.f_46443_) {
            AreaEffectCloud cloud = new AreaEffectCloud(player.f_19853_, player.m_20185_(), player.m_20186_(), player.m_20189_());
            cloud.m_19718_(player);
            cloud.m_19724_(particleType);
            cloud.m_19712_(radius);
            cloud.m_19734_(duration);
            // The value passed to m_19738_ is computed from m_19743_() and m_19748_(), read after
            // the radius and duration are set. For example, radiusPerTick 0.5 with reads of 3.0
            // and 100 gives (0.5 - 3.0) / 100 = -0.025.
            cloud.m_19738_((radiusPerTick - cloud.m_19743_()) / cloud.m_19748_());
            cloud.m_19716_(new MobEffectInstance(mobEffect, 1, 1));
            player.f_19853_.m_7967_(cloud);
        }
    }
}
