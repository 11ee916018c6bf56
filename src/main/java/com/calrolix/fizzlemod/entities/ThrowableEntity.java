/*
 * A wand-thrown projectile that carries the wand's chosen enchantment along with potency and force
 * levels, and applies that enchantment where it lands. m_5790_ handles entity hits: the effect for
 * wandEnchant, lengthened by an off-hand lingering charm, then collecting, knockback from force
 * and a potency attack. m_6532_ handles block hits for the explosive, lightning, gravity and
 * breaking enchantments. m_8119_ tries collecting on every call while the owner's main hand has
 * it. The enchantment is chosen by reference comparison with the ModEnchantments entries, and
 * effects apply only when the owner is a Player.
 */
package com.calrolix.fizzlemod.entities;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments.CollectingEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments.PotencyEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.BreakingEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.GravityEnchantment;
import com.calrolix.fizzlemod.item.items.CharmItem;
import com.calrolix.fizzlemod.util.FizzleHelper;

import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public class ThrowableEntity extends ThrowableItemProjectile {
    /**
     * The potency level from the wand; any value above 0 leads to PotencyEnchantment.attack on an
     * entity hit.
     */
    private int potency;
    /**
     * The force level; knockback strength is half of it.
     */
    private int force;
    /**
     * Compared by reference with each registered wand enchantment. It is null after the type-only
     * constructor, so then no branch matches.
     */
    private Enchantment wandEnchant;

    /**
     * The fields keep their defaults here (0, 0 and null), so an entity built this way applies no
     * wand effects, knockback or potency attack.
     */
    public ThrowableEntity(EntityType<? extends ThrowableEntity> entityType, Level level) {
        super(entityType, level);
    }

    public ThrowableEntity(Level level, LivingEntity livingEntity, int potency, Enchantment wandEnchant, int force) {
        super(EntityType.f_20477_, livingEntity, level);
        this.potency = potency;
        this.wandEnchant = wandEnchant;
        this.force = force;
    }

    protected Item m_7881_() {
        return Items.f_42452_.m_5456_();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        Entity hitEntity = result.m_82443_();
        // The hit entity is struck with amount 0.0F before any check, so this happens for every
        // entity hit, living or not.
        hitEntity.m_6469_(DamageSource.m_19361_(this, this.m_37282_()), 0.0F);
        if (!this.f_19853_.f_46443_ && hitEntity instanceof LivingEntity target && this.m_37282_() instanceof Player player) {
            // The base duration is 4, doubled to 8 by a lingering charm. The effect branches
            // multiply it by 20, giving 80 or 160 ticks, which matches the melee hits; the fire
            // branch passes it unchanged.
            int duration = 4;
            ItemStack mainStack = player.m_21205_();
            ItemStack offStack = player.m_21206_();

            // The off-hand item must be a CharmItem with the lingering enchantment, and that charm
            // is worn on each hit that it lengthens.
            if (offStack.m_41720_() instanceof CharmItem && EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.LINGERING_CHARM_ENCHANT.get(), offStack) > 0) {
                duration = 8;
                FizzleHelper.hurtItem(player, offStack);
            }

            if (this.wandEnchant == ModEnchantments.FIRE_WAND_ENCHANT.get()) {
                target.m_20254_(duration);
            }

            if (this.wandEnchant == ModEnchantments.FROST_WAND_ENCHANT.get()) {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, (duration * 20), 3));
            }

            if (this.wandEnchant == ModEnchantments.POISON_WAND_ENCHANT.get()) {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (duration * 20), 0));
            }

            if (this.wandEnchant == ModEnchantments.LEVITATION_WAND_ENCHANT.get()) {
                target.m_7292_(new MobEffectInstance(MobEffects.f_19620_, (duration * 20), 1));
            }

            if (this.wandEnchant == ModEnchantments.GRAVITY_WAND_ENCHANT.get()) {
                GravityEnchantment.doGravityEffect(target, this.m_37282_());
            }

            if (this.wandEnchant == ModEnchantments.EXPLOSIVE_WAND_ENCHANT.get()) {
                // The explosion is centred just above the target's feet, using 0.0625 of its
                // height, with power 2 and block breaking. The bottle is its source, since an
                // explosion spares its source.
                this.f_19853_.m_46511_(this, target.m_20185_(), target.m_20227_(0.0625D), target.m_20189_(), 2.0F, Explosion.BlockInteraction.BREAK);
            }

            // Collecting depends on whatever the owner holds in the main hand at impact, not on
            // state stored in the projectile.
            if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.COLLECTING_WAND_ENCHANT.get(), mainStack) > 0) {
                CollectingEnchantment.retrieveDrops(this, player);
            }

            if (this.wandEnchant == ModEnchantments.LIGHTNING_WAND_ENCHANT.get()) {
                // The bolt is placed at the target's position, not the bottle's.
                LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, this.f_19853_);
                lightningBolt.m_6034_(target.m_20185_(), target.m_20186_(), target.m_20189_());
                this.f_19853_.m_7967_(lightningBolt);
            }

            if (this.force > 0) {
                // Strength is force * 0.5F, so force 2 gives 1.0F. The player's angle m_146908_ is
                // turned from degrees to radians by 0.017453292F, and its sine and negated cosine
                // give the direction.
                target.m_147240_((this.force * 0.5F), Mth.m_14031_(player.m_146908_() * 0.017453292F), -Mth.m_14089_(player.m_146908_() * 0.017453292F));
            }

            if (this.potency > 0) {
                // Any potency above 0 triggers the same attack, and the level itself is not passed
                // on.
                PotencyEnchantment.attack(player, target);
            }
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // The body runs only when the level's f_46443_ is false and m_213877_ is false.
        if (!this.f_19853_.f_46443_ && !m_213877_()) {
            // Only block hits reach these branches; every other hit type goes straight to the
            // m_146870_ call below.
            if (result.m_6662_() == HitResult.Type.BLOCK) {
                Entity entity = this.m_37282_();
                if (entity instanceof Player player) {
                    if (this.wandEnchant == ModEnchantments.EXPLOSIVE_WAND_ENCHANT.get()) {
                        // The same explosion as for entity hits, but centred on the bottle itself.
                        this.f_19853_.m_46511_(this, this.m_20185_(), this.m_20227_(0.0625D), this.m_20189_(), 2.0F, Explosion.BlockInteraction.BREAK);
                    }

                    if (this.wandEnchant == ModEnchantments.LIGHTNING_WAND_ENCHANT.get()) {
                        LightningBolt lightningBolt = new LightningBolt(EntityType.f_20465_, this.f_19853_);
                        lightningBolt.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
                        this.f_19853_.m_7967_(lightningBolt);
                    }

                    if (this.wandEnchant == ModEnchantments.GRAVITY_WAND_ENCHANT.get()) {
                        GravityEnchantment.doGravityEffect(this, this.m_37282_());
                    }

                    if (this.wandEnchant == ModEnchantments.BREAKING_WAND_ENCHANT.get()) {
                        BreakingEnchantment.onHit(result, player, this);
                    }

                    // Reads the owner's main hand at the moment of impact.
                    if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.COLLECTING_WAND_ENCHANT.get(), player.m_21205_()) > 0) {
                        CollectingEnchantment.retrieveDrops(this, m_37282_());
                    }
                }
            }

            // Called for every hit type once the guard above passes.
            this.m_146870_();
        }
    }

    @Override
    public void m_8119_() {
        Entity entity = m_37282_();
        // Runs on each call before the owner check below, so collecting is tried for as long as
        // the owner's main hand keeps the enchantment.
        if (m_37282_() instanceof Player player && EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.COLLECTING_WAND_ENCHANT.get(), player.m_21205_()) > 0) {
            CollectingEnchantment.retrieveDrops(this, m_37282_());
        }

        // A Player owner with m_6084_ false leads to m_146870_ and skips the superclass; owners of
        // any other type always take the superclass path.
        if (entity instanceof Player && !entity.m_6084_()) {
            m_146870_();
        } else {
            super.m_8119_();
        }
    }
}
