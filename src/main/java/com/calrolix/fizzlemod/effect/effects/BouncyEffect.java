/*
 * Reacts to two events for holders of the bouncy effect: each player tick calls m_183634_ on an
 * affected player, and each jump of an affected living entity rebuilds the m_20184_ vector with
 * its second component doubled and hands it to m_20334_.
 */
package com.calrolix.fizzlemod.effect.effects;

import com.calrolix.fizzlemod.effect.ModEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

public class BouncyEffect extends MobEffect {
    public BouncyEffect(MobEffectCategory type, int color) {
        super(type, color);
    }

    public static void tick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.m_21023_(ModEffects.BOUNCY_EFFECT.get())) {
            player.m_183634_();
        }
    }

    public static void jump(LivingEvent.LivingJumpEvent event) {
        LivingEntity living = event.getEntity();
        if (living.m_21023_(ModEffects.BOUNCY_EFFECT.get())) {
            // Example: (0.1, 0.42, 0.0) becomes (0.1, 0.84, 0.0), and the other two components
            // pass through unchanged.
            living.m_20334_(living.m_20184_().f_82479_, living.m_20184_().f_82480_ * 2, living.m_20184_().f_82481_);
        }
    }
}
