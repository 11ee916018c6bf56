/*
 * Raises the health of an attacking entity that has the vampirism effect by lvl + 1 through
 * m_21153_, unless m_21223_ already equals or exceeds m_21233_.
 */
package com.calrolix.fizzlemod.effect.effects;

import com.calrolix.fizzlemod.effect.ModEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class VampirismEffect extends MobEffect {
    public VampirismEffect(MobEffectCategory type, int color) {
        super(type, color);
    }

    public static void attack(LivingEntity entity) {
        if (entity.m_21023_(ModEffects.VAMPIRISM_EFFECT.get())) {
            int lvl = entity.m_21124_(ModEffects.VAMPIRISM_EFFECT.get()).m_19564_();
            float health = entity.m_21223_();
            if (health < entity.m_21233_()) {
                // Example: health 15 with lvl 2 passes 18; only the pre-check uses m_21233_, so
                // 19.5 with lvl 2 passes 22.5.
                entity.m_21153_(health + lvl + 1);
            }
        }
    }
}
