/*
 * A pearl projectile that behaves like its ThrownEnderpearl parent, but adds damage scaled by the
 * throwing wand's potency level when it hits a living entity.
 */
package com.calrolix.fizzlemod.entities;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class ThrowablePearlEntity extends ThrownEnderpearl {
    /**
     * Stays 0 after the type-only constructor, so such pearls add no damage.
     */
    private int potency;

    public ThrowablePearlEntity(EntityType<? extends ThrowablePearlEntity> entityType, Level level) {
        super(entityType, level);
    }

    public ThrowablePearlEntity(Level level, LivingEntity livingEntity, int potency) {
        super(level, livingEntity);
        this.potency = potency;
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        super.m_5790_(result);
        if (result.m_82443_() instanceof LivingEntity target) {
            if (this.potency > 0) {
                // Damage is potency * 2, so potency 3 deals 6, and it is applied after the
                // parent's hit handling.
                target.m_6469_(DamageSource.f_19319_, potency * 2);
            }
        }
    }
}
