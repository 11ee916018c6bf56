/*
 * Periodically raises m_6103_ for players with the warden effect: every 400 tick calls it grows by
 * 1 + lvl, but only while it is below 8 + lvl * 2.
 */
package com.calrolix.fizzlemod.effect.effects;

import com.calrolix.fizzlemod.effect.ModEffects;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;

/**
 * Each player who has this effect keeps their own countdown.
 */
public class WardenEffect extends MobEffect {
    /**
     * Entries are not cleared when the effect ends, so a player who regains it resumes the old
     * count.
     */
    private static final Map<Player, Integer> timers = new WeakHashMap<>();

    public WardenEffect(MobEffectCategory type, int color) {
        super(type, color);
    }

    public static void tick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.m_21023_(ModEffects.WARDEN_EFFECT.get())) {
            int lvl = player.m_21124_(ModEffects.WARDEN_EFFECT.get()).m_19564_();
            int timer = timers.getOrDefault(player, 0);

            // A missing entry counts as 0, so the first call fires at once and then every 400th
            // call after it. The cap is checked before adding: lvl 1 at 9 becomes 11.
            if (timer <= 0) {
                if (player.m_6103_() < (8 + lvl * 2)) {
                    player.m_7911_(player.m_6103_() + 1 + lvl);
                }
                timer = 400;
            }
            timers.put(player, timer - 1);
        }
    }
}
