/*
 * Checks a player on each tick call for the blessed effect and, once its lvl from m_19564_ reaches
 * 9, calls FizzleHelper.doCloudEffect for that player with fixed arguments and then m_21195_ with
 * the blessed effect.
 */
package com.calrolix.fizzlemod.effect.effects;

import com.calrolix.fizzlemod.effect.ModEffects;
import com.calrolix.fizzlemod.util.FizzleHelper;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;

public class BlessedEffect extends MobEffect {
    public BlessedEffect(MobEffectCategory type, int color) {
        super(type, color);
    }

    /**
     * Static and stateless, so it runs only where a player tick handler calls it; lvl 0 to 8 pass
     * through with no action.
     */
    public static void tick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.m_21023_(ModEffects.BLESSED_EFFECT.get())) {
            int lvl = player.m_21124_(ModEffects.BLESSED_EFFECT.get()).m_19564_();

            if (lvl >= 9) {
                FizzleHelper.doCloudEffect(player, 1f, 200, 10f, MobEffects.f_19601_, ParticleTypes.f_123748_);
                player.m_21195_(ModEffects.BLESSED_EFFECT.get());
            }
        }
    }
}
