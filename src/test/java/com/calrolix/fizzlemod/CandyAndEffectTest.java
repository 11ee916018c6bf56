/*
 * Tests the candy items and the mod's effects by eating, ticking and posting Forge events through
 * Game, then reading effects, orbs, health, absorption, motion and clouds. Each player comes from
 * a new level, so the entities a test finds there come from that test alone. Effects are put on
 * directly through under() for 10000 ticks, so they never run out while a test ticks. The last
 * test repeats the same actions on a level built with true and expects none of these changes.
 */
package com.calrolix.fizzlemod;

import static com.calrolix.fizzlemod.effect.ModEffects.*;
import static com.calrolix.fizzlemod.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calrolix.fizzlemod.enchants.ModEnchantments;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class CandyAndEffectTest {
    private static ServerPlayer player(ItemStack main, ItemStack off) {
        // Game.level() builds a new ServerLevel on each call, so orbs or clouds found later in
        // this player's level come from this test only.
        return Game.player(Game.level(), 0, 0, 0, main, off);
    }

    /** A server player under the effect (long enough for every test) at the amplifier. */
    private static ServerPlayer under(RegistryObject<MobEffect> effect, int amplifier) {
        ServerPlayer player = player(ItemStack.EMPTY, ItemStack.EMPTY);
        // 10000 ticks outlasts the 800 ticks that the longest warden test runs.
        player.m_7292_(new MobEffectInstance(effect.get(), 10000, amplifier));
        return player;
    }

    private static ItemStack candies(RegistryObject<? extends Item> candy, int count) {
        return new ItemStack(candy.get(), count);
    }

    @Test
    void eatingACandyGivesItsEffectDoubledByLingeringAddedToTheTimeLeftAndCreativeKeepsTheStack() {
        // Each row holds the candy's registry object, the effect it must give and the expected
        // amplifier; only the speedy and iron rows expect amplifier 1.
        Object[][] candies = {{SWEET_CANDY_ITEM, WISDOM_EFFECT.get(), 0}, {GLOW_CANDY_ITEM, MobEffects.f_19611_, 0},
                {SALTY_CANDY_ITEM, MobEffects.f_19608_, 0}, {HOT_CANDY_ITEM, MobEffects.f_19607_, 0},
                {BOUNCY_CANDY_ITEM, BOUNCY_EFFECT.get(), 0}, {SPEEDY_CANDY_ITEM, MobEffects.f_19596_, 1},
                {BLOOD_CANDY_ITEM, VAMPIRISM_EFFECT.get(), 0}, {GOLDEN_CANDY_ITEM, WARDEN_EFFECT.get(), 0},
                {IRON_CANDY_ITEM, MobEffects.f_19600_, 1}};
        for (Object[] candy : candies) {
            // Two candies, so the count falling to 1 shows that one candy is used up for a player
            // without the flag set below.
            ItemStack stack = candies((RegistryObject<Item>) candy[0], 2);
            ServerPlayer player = player(stack, ItemStack.EMPTY);
            // Game.eat returns what the finishing call hands back, and assertSame requires that to
            // be the very stack held, not a new one.
            assertSame(stack, Game.eat(player));
            MobEffectInstance effect = player.m_21124_((MobEffect) candy[1]);
            // 120 seconds at 20 ticks each is 2400 ticks, with no lingering charm in the off hand.
            assertEquals(120 * 20, effect.m_19557_());
            assertEquals(candy[2], effect.m_19564_());
            assertEquals(1, stack.getCount());
            assertNull(stack.m_41720_().initCapabilities(stack, null)); // no fluid container
        }

        // Lingering doubles to 240 s; a second candy adds the time left after its 32 ticks of eating.
        ItemStack stack = candies(SWEET_CANDY_ITEM, 2);
        // The off-hand wood charm with LINGERING_CHARM_ENCHANT at level 1 is what doubles the
        // duration here.
        ServerPlayer player = player(stack, Game.stack(WOOD_CHARM, ModEnchantments.LINGERING_CHARM_ENCHANT, 1));
        // With this flag set, neither eat uses up a candy, so the count stays at 2.
        player.m_150110_().f_35937_ = true;
        Game.eat(player);
        assertEquals(240 * 20, player.m_21124_(WISDOM_EFFECT.get()).m_19557_());
        Game.eat(player);
        // The first eat leaves 4800 ticks; the second eat ticks the player 32 times while eating,
        // leaving 4768, and then adds another 4800 for 9568.
        assertEquals(240 * 20 + 240 * 20 - 32, player.m_21124_(WISDOM_EFFECT.get()).m_19557_());
        assertEquals(2, stack.getCount());
    }

    @Test
    void wisdomAddsAnOrbOneBlockAboveAPlayersKillWorthTheExpTimesAmplifierPlusOne() {
        // Amplifier 2 gives a multiplier of 3, so a 5-experience drop adds an orb worth 15.
        ServerPlayer player = under(WISDOM_EFFECT, 2);
        // The mob stands at x 2, z 3 with y 0, and the player is the one credited with the kill.
        MinecraftForge.EVENT_BUS.post(new LivingExperienceDropEvent(Game.mob(player.f_19853_, 2, 3), player, 5));
        ExperienceOrb orb = Game.entities(player.f_19853_, ExperienceOrb.class).get(0);
        assertEquals(15, orb.value);
        assertArrayEquals(new double[] {2, 1, 3}, new double[] {orb.m_20185_(), orb.m_20186_(), orb.m_20189_()});
    }

    @Test
    void anEnvironmentalDeathGivesNoWisdomOrb() {
        ServerPlayer player = under(WISDOM_EFFECT, 0);
        // With a null player in the event, no orb is added even though the effect is active.
        MinecraftForge.EVENT_BUS.post(new LivingExperienceDropEvent(Game.mob(player.f_19853_, 2, 0), null, 5));
        assertTrue(Game.entities(player.f_19853_, ExperienceOrb.class).isEmpty());
    }

    @Test
    void vampirismHealsTheAttackerAmplifierPlusOnePerAttack() {
        // Amplifier 1 heals 2 per attack: health goes from 10 to 12, while the mob drops from 20
        // to 16 after 4 damage.
        ServerPlayer player = under(VAMPIRISM_EFFECT, 1);
        player.m_21153_(10);
        LivingEntity mob = Game.mob(player.f_19853_, 1, 0);
        mob.m_6469_(DamageSource.m_19344_(player), 4);
        assertEquals(12, player.m_21223_());
        assertEquals(16, mob.m_21223_());
    }

    @Test
    void vampirismDoesNotHealPastFullHealth() {
        ServerPlayer player = under(VAMPIRISM_EFFECT, 1);
        // 19.5 plus 2 is capped at 20, and a second hit at full health leaves it at 20.
        player.m_21153_(19.5F);
        LivingEntity mob = Game.mob(player.f_19853_, 1, 0);
        mob.m_6469_(DamageSource.m_19344_(player), 1);
        assertEquals(20, player.m_21223_());
        mob.m_6469_(DamageSource.m_19344_(player), 1);
        assertEquals(20, player.m_21223_());
    }

    @Test
    void bouncyKeepsFallDistanceAtZeroAndDoublesAJumpsUpwardSpeed() {
        ServerPlayer player = under(BOUNCY_EFFECT, 0);
        player.fallDistance = 5;
        // A single player tick must clear the fall distance of 5.
        player.m_8119_();
        assertEquals(0, player.fallDistance);
        // A vanilla jump speed of 0.42 upward; only the y part is doubled, to 0.84, while x and z
        // keep their values.
        player.m_20334_(0.1, 0.42, 0.2);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(player));
        assertArrayEquals(new double[] {0.1, 0.84, 0.2},
                new double[] {player.m_20184_().f_82479_, player.m_20184_().f_82480_, player.m_20184_().f_82481_});
    }

    // Each player's 400 ticks under the effect hold exactly one rise.
    @Test
    void wardenRaisesAbsorptionByOnePlusAmplifierEvery400Ticks() {
        ServerPlayer player = under(WARDEN_EFFECT, 1);
        // The second player shares the first player's level, so Game.tick drives both of them.
        ServerPlayer other = Game.player((ServerLevel) player.f_19853_, 2, 0, 0, ItemStack.EMPTY, ItemStack.EMPTY);
        other.m_7292_(new MobEffectInstance(WARDEN_EFFECT.get(), 10000, 1));
        Game.tick(player.f_19853_, 400);
        // Amplifier 1 adds 1 + 1 = 2 absorption per rise, so each player goes from 0 to 2.
        assertEquals(List.of(2F, 2F), List.of(player.m_6103_(), other.m_6103_()));
        Game.tick(player.f_19853_, 400);
        assertEquals(4, player.m_6103_());
    }

    @Test
    void wardenRisesOnlyWhileBelowEightPlusTwiceTheAmplifier() {
        ServerPlayer player = under(WARDEN_EFFECT, 1);
        // The cap is 8 + 2 * 1 = 10; starting at 9, one rise of 2 gives 11, and from 11 there are
        // no more rises.
        player.m_7911_(9);
        Game.tick(player.f_19853_, 400);
        assertEquals(11, player.m_6103_());
        Game.tick(player.f_19853_, 400);
        assertEquals(11, player.m_6103_());
    }

    @Test
    void blessedAtAmplifierNineReleasesARegenerationCloudAndEnds() {
        ServerPlayer player = under(BLESSED_EFFECT, 8);
        // At amplifier 8 a tick leaves the effect in place.
        player.m_8119_();
        assertTrue(player.m_21023_(BLESSED_EFFECT.get()));
        // Adding the effect again at amplifier 9 is what makes the next tick release the cloud and
        // end the effect.
        player.m_7292_(new MobEffectInstance(BLESSED_EFFECT.get(), 1200, 9));
        player.m_8119_();
        assertFalse(player.m_21023_(BLESSED_EFFECT.get()));
        AreaEffectCloud cloud = Game.entities(player.f_19853_, AreaEffectCloud.class).get(0);
        assertSame(player, cloud.owner);
        // The cloud keeps the player as owner and carries MobEffects.f_19601_ as its first effect.
        assertSame(MobEffects.f_19601_, cloud.effects.get(0).effect);
    }

    @Test
    void onAClientSideLevelCandiesAndEffectsChangeNothing() {
        // The level built with true is the side on which nothing may change.
        Level level = new Level(true);
        Player player = new Player(level);
        level.m_7967_(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, candies(GOLDEN_CANDY_ITEM, 1));
        Game.eat(player);
        // On a server level the golden candy gives WARDEN_EFFECT, as the table in the first test
        // shows.
        assertFalse(player.m_21023_(WARDEN_EFFECT.get()));

        for (RegistryObject<MobEffect> effect : List.of(WARDEN_EFFECT, BOUNCY_EFFECT, VAMPIRISM_EFFECT)) {
            player.m_7292_(new MobEffectInstance(effect.get(), 10000, 0));
        }
        // Amplifier 9 is the level that releases a cloud on a server level.
        player.m_7292_(new MobEffectInstance(BLESSED_EFFECT.get(), 10000, 9));
        player.fallDistance = 3;
        player.m_21153_(10);
        // 400 ticks would bring one warden rise on a server level.
        Game.tick(level, 400);
        // A hit by the player would heal it through vampirism on a server level; here health stays
        // at 10.
        Game.mob(level, 1, 0).m_6469_(DamageSource.m_19344_(player), 1);
        assertEquals(0, player.m_6103_());
        assertEquals(3, player.fallDistance);
        assertEquals(10, player.m_21223_());
        assertTrue(player.m_21023_(BLESSED_EFFECT.get()));
        assertTrue(Game.entities(level, AreaEffectCloud.class).isEmpty());
    }
}
