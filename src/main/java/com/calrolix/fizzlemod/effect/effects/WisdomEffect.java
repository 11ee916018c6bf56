/*
 * On an experience drop whose attacking player has the wisdom effect, spawns an extra
 * ExperienceOrb through the player's f_19853_, worth the event's dropped experience times lvl + 1.
 * The event's own amount is left unchanged.
 */
package com.calrolix.fizzlemod.effect.effects;

import com.calrolix.fizzlemod.effect.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;

public class WisdomEffect extends MobEffect {
    public WisdomEffect(MobEffectCategory type, int color) {
        super(type, color);
    }

    public static void dropExpEvent(LivingExperienceDropEvent event) {
        LivingEntity mob = event.getEntity();
        int exp = event.getDroppedExperience();

        if (event.getAttackingPlayer() != null) {
            Player player = event.getAttackingPlayer();
            if (player.m_21023_(ModEffects.WISDOM_EFFECT.get())) {
                int lvl = player.m_21124_(ModEffects.WISDOM_EFFECT.get()).m_19564_();
                BlockPos pos = mob.m_20183_().m_7494_();
                // Example: 5 dropped at lvl 0 gives an orb of 5, at lvl 2 an orb of 15, and 0
                // dropped still spawns a 0-value orb. Integer block coordinates put the orb at the
                // block's corner.
                ExperienceOrb orb = new ExperienceOrb(player.f_19853_, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), exp * (lvl + 1));
                player.f_19853_.m_7967_(orb);
            }
        }
    }
}
