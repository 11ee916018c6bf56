/*
 * Routes Forge game events to static hooks on the mod's effect and enchantment classes, so each
 * effect keeps its logic in its own class and this class only picks which event feeds it. The
 * class annotation has Forge attach every static subscriber here for the "fizzlemod" mod. The
 * player-tick and attack handlers forward only when the f_46443_ flag of the entity's level is
 * false. The jump, experience, drops and clone handlers forward every event unchanged.
 */
package com.calrolix.fizzlemod.events;

import com.calrolix.fizzlemod.effect.effects.BlessedEffect;
import com.calrolix.fizzlemod.effect.effects.BouncyEffect;
import com.calrolix.fizzlemod.effect.effects.VampirismEffect;
import com.calrolix.fizzlemod.effect.effects.WardenEffect;
import com.calrolix.fizzlemod.effect.effects.WisdomEffect;
import com.calrolix.fizzlemod.enchants.enchantments.SoulbindEnchantment;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fizzlemod")
public class EventHandler {
    @SubscribeEvent
    public static void playerTickEventHandler(TickEvent.PlayerTickEvent event) {
        if (!event.player.f_19853_.f_46443_) {
            // The three tick hooks run in this fixed order on every qualifying player tick:
            // warden, then bouncy, then blessed.
            WardenEffect.tick(event);
            BouncyEffect.tick(event);
            BlessedEffect.tick(event);
        }
    }

    @SubscribeEvent
    public static void livingAttackEventHandler(LivingAttackEvent event) {
        if (!event.getEntity().f_19853_.f_46443_) {
            // The pattern binds the entity from m_7639_ of the damage source, so the vampirism
            // hook receives the attacker and not the entity being hit. Sources whose entity is not
            // a LivingEntity are skipped.
            if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
                VampirismEffect.attack(attacker);
            }
        }
    }

    @SubscribeEvent
    public static void jumpEventHandler(LivingEvent.LivingJumpEvent event) {
        BouncyEffect.jump(event);
    }

    @SubscribeEvent
    public static void dropExpEvent(LivingExperienceDropEvent event) {
        WisdomEffect.dropExpEvent(event);
    }

    // Runs early so soulbound items are pulled out of the drops before other handlers see them
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void livingDropsEventHandler(LivingDropsEvent event) {
        SoulbindEnchantment.retrievalEvent(event);
    }

    @SubscribeEvent
    public static void cloneEventHandler(PlayerEvent.Clone event) {
        SoulbindEnchantment.itemTransferEvent(event);
    }
}
