/*
 * Tests wand casting from the outside. Each test builds a level through the Game helpers and puts
 * a mob or a block straight ahead of a caster holding an enchanted iron wand. It then casts and
 * reads back the points left in f_36079_, the damage on the wand or charm, and the entities,
 * effects, blocks and explosions the spell left in the level. The caster helpers give 100 points
 * through m_6756_, so an expected 98 means a cost of 2. Tests that need time to pass call m_8119_
 * on the player themselves between casts, stepping a wand through its arming tick and cooldown.
 */
package com.calrolix.fizzlemod;

import static com.calrolix.fizzlemod.enchants.ModEnchantments.BLESSED_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.BREAKING_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.COLLECTING_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.EXPLOSIVE_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.FIRE_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.FORCE_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.FROST_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.GRAVITY_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.LEVITATION_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.LIGHTNING_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.LINGERING_CHARM_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.MENTAL_FORTITUDE_CHARM_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.PEARL_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.POISON_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.POTENCY_WAND_ENCHANT;
import static com.calrolix.fizzlemod.enchants.ModEnchantments.QUICK_CAST_WAND_ENCHANT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.fizzlemod.effect.ModEffects;
import com.calrolix.fizzlemod.entities.ThrowableEntity;
import com.calrolix.fizzlemod.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/** Casting: the player stands at the origin facing +z, with a mob or a block 5 blocks ahead at eye height. */
class WandCastingTest {
    /**
     * Cell used for block casts; the explosive and lightning tests check that the bottle stopped
     * against it by reading back a z of 5.
     */
    private static final BlockPos AHEAD = new BlockPos(0, 1, 5);

    /**
     * 100 points is enough for every spell tested here, the dearest costing 10, so costs read as
     * 100 minus what f_36079_ holds afterwards.
     */
    private static Player caster(Level level, ItemStack wand, ItemStack offHand) {
        Player player = Game.player((ServerLevel) level, 0.5, 0.5, 0, wand, offHand);
        player.m_6756_(100);
        return player;
    }

    /**
     * Level 1 of the one spell with an empty off hand; tests that need extra enchantments or an
     * off-hand charm build the stack and call the three-argument form.
     */
    private static Player caster(Level level, RegistryObject<Enchantment> spell) {
        return caster(level, Game.stack(ModItems.IRON_WAND, spell, 1), ItemStack.EMPTY);
    }

    /**
     * The mob is added before the caster, at x 0.5 like the caster, so a bottle thrown along +z
     * meets it; the mob is returned because the checks are on its state.
     */
    private static LivingEntity castAtMob(RegistryObject<Enchantment> spell, ItemStack offHand) {
        ServerLevel level = Game.level();
        LivingEntity mob = Game.mob(level, 0.5, 5.5);
        Game.cast(caster(level, Game.stack(ModItems.IRON_WAND, spell, 1), offHand));
        return mob;
    }

    /**
     * The block is set before the caster is made and cast once; the player is returned so the test
     * can reach the level through f_19853_ and the wand through its main hand.
     */
    private static Player castAtBlock(RegistryObject<Enchantment> spell, Block block) {
        ServerLevel level = Game.level();
        level.m_46597_(AHEAD, block.m_49966_());
        Player player = caster(level, spell);
        Game.cast(player);
        return player;
    }

    /**
     * One direct call of the main-hand item's m_7203_, so each call is exactly one cast attempt in
     * whatever tick the player is in.
     */
    private static void use(Player player) {
        player.m_21205_().m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
    }

    @Test
    void aWandArmsOnItsTickCastsOnceAndReArmsAfterItsCooldown() {
        // Expected cooldown in ticks, indexed by the quick-cast level 0, 1 or 2.
        int[] cooldowns = {15, 10, 7};
        for (int quickCast = 0; quickCast <= 2; quickCast++) {
            Player player = caster(Game.level(), Game.stack(ModItems.IRON_WAND, FIRE_WAND_ENCHANT, 1, QUICK_CAST_WAND_ENCHANT, quickCast), ItemStack.EMPTY);
            // One tick arms the wand; of the two uses in that same tick only the first pays, 100
            // to 98.
            player.m_8119_();
            use(player);
            use(player);
            assertEquals(98, player.f_36079_);
            // Runs one tick short of the cooldown, for level 0 ticks 1 to 14, so the use after the
            // loop must still be refused and leave 98.
            for (int i = 1; i < cooldowns[quickCast]; i++) {
                player.m_8119_();
            }
            use(player);
            assertEquals(98, player.f_36079_);
            // This tick completes the cooldown, for level 0 the 15th since the cast, so the next
            // use pays again, 98 to 96.
            player.m_8119_();
            use(player);
            assertEquals(96, player.f_36079_);
        }
    }

    @Test
    void aCastSpendsItsPointsHalvedByFortitudeAndOneDurabilityButLightningNone() {
        // Each row is spell, point cost and wand damage per cast; lightning costs 10 points but
        // wears the wand by 0.
        Object[][] spells = {{FIRE_WAND_ENCHANT, 2, 1}, {EXPLOSIVE_WAND_ENCHANT, 10, 1}, {LIGHTNING_WAND_ENCHANT, 10, 0}, {BLESSED_WAND_ENCHANT, 6, 1}};
        for (Object[] spell : spells) {
            for (boolean fortitude : new boolean[]{false, true}) {
                ItemStack wand = Game.stack(ModItems.IRON_WAND, spell[0], 1);
                Player player = caster(Game.level(), wand, fortitude ? Game.stack(ModItems.IRON_CHARM, MENTAL_FORTITUDE_CHARM_ENCHANT, 1) : ItemStack.EMPTY);
                Game.cast(player);
                // Fortitude halves the cost by integer division: explosive 10 becomes 5 and leaves
                // 95, blessed 6 becomes 3, fire 2 becomes 1.
                assertEquals(100 - (fortitude ? (int) spell[1] / 2 : (int) spell[1]), player.f_36079_);
                // A fresh wand each pass, so the damage read is that of a single cast.
                assertEquals(spell[2], wand.getDamageValue());
            }
        }
        ItemStack wand = Game.stack(ModItems.IRON_WAND, FIRE_WAND_ENCHANT, 1);
        Player creative = caster(Game.level(), wand, ItemStack.EMPTY);
        // With f_35937_ set the cast still costs fire's 2 points, but the wand takes no damage.
        creative.m_150110_().f_35937_ = true;
        Game.cast(creative);
        assertEquals(98, creative.f_36079_);
        assertEquals(0, wand.getDamageValue());
    }

    @Test
    void tooFewPointsOrAClientSideLevelCastNothingAndABottleHitOnTheClientDoesNothing() {
        ServerLevel level = Game.level();
        Player poor = Game.player(level, 0, 0, 0, Game.stack(ModItems.IRON_WAND, FIRE_WAND_ENCHANT, 1), ItemStack.EMPTY);
        // 1 point is below fire's cost of 2, so the cast must change nothing: no points spent, no
        // wand damage, no bottle.
        poor.m_6756_(1);
        Game.cast(poor);
        assertEquals(1, poor.f_36079_);
        assertEquals(0, poor.m_21205_().getDamageValue());
        assertTrue(Game.entities(level, ThrowableEntity.class).isEmpty());

        // A level built with true is client side, since ServerLevel passes false; a cast there
        // must spend nothing and add no entity.
        Level client = new Level(true);
        Player player = new Player(client);
        player.setItemInHand(InteractionHand.MAIN_HAND, Game.stack(ModItems.IRON_WAND, FIRE_WAND_ENCHANT, 1));
        player.m_6756_(100);
        Game.cast(player);
        assertEquals(100, player.f_36079_);
        assertTrue(client.entities.isEmpty());

        LivingEntity mob = Game.mob(client, 0, 2);
        // A frost bottle thrown by hand on the client; hitting the mob there must leave it at 20
        // health with no z motion and no effect.
        ThrowableEntity bottle = new ThrowableEntity(client, player, 1, FROST_WAND_ENCHANT.get(), 2);
        bottle.m_37251_(player, 0, 0, 0, 2, 0);
        client.m_7967_(bottle);
        Game.tick(client, 5);
        assertEquals(List.of(20F, 0.0), List.of(mob.m_21223_(), mob.m_20184_().f_82481_));
        assertTrue(mob.effects.isEmpty());
    }

    @Test
    void aFireBottleSetsTheMobAlightLongerWithALingeringCharmThatItWears() {
        // Without a charm the mob burns for 80 ticks; the lingering charm in the off hand doubles
        // that to 160 and takes 1 damage.
        assertEquals(80, castAtMob(FIRE_WAND_ENCHANT, ItemStack.EMPTY).remainingFireTicks);
        ItemStack charm = Game.stack(ModItems.IRON_CHARM, LINGERING_CHARM_ENCHANT, 1);
        assertEquals(160, castAtMob(FIRE_WAND_ENCHANT, charm).remainingFireTicks);
        assertEquals(1, charm.getDamageValue());
    }

    /**
     * Every bottle effect is expected to last 80 ticks; only the amplifier differs, frost 3,
     * poison 0 and levitation 1.
     */
    private static void assertEffect(MobEffect effect, int amplifier, LivingEntity mob) {
        assertEquals(80, mob.m_21124_(effect).m_19557_());
        assertEquals(amplifier, mob.m_21124_(effect).m_19564_());
    }

    @Test
    void aFrostBottleSlowsTheMob() {
        assertEffect(MobEffects.f_19597_, 3, castAtMob(FROST_WAND_ENCHANT, ItemStack.EMPTY));
    }

    @Test
    void aPoisonBottlePoisonsTheMob() {
        assertEffect(MobEffects.f_19614_, 0, castAtMob(POISON_WAND_ENCHANT, ItemStack.EMPTY));
    }

    @Test
    void aLevitationBottleLiftsTheMob() {
        assertEffect(MobEffects.f_19620_, 1, castAtMob(LEVITATION_WAND_ENCHANT, ItemStack.EMPTY));
    }

    @Test
    void aGravityBottlePullsNearbyMobsOntoTheHitMobButNeverTheCaster() {
        ServerLevel level = Game.level();
        // This mob at (4, 3) and the one at (-3, 4), added after the caster, must both be pulled,
        // while the caster is not moved.
        LivingEntity pulled = Game.mob(level, 4, 3);
        Game.mob(level, 0.5, 5.5);
        Player player = caster(level, GRAVITY_WAND_ENCHANT);
        LivingEntity last = Game.mob(level, -3, 4);
        Game.cast(player);
        for (LivingEntity mob : List.of(pulled, last)) {
            // The pulled mobs end on (0, 1, 5), the cell AHEAD, not on the hit mob's own x 0.5 and
            // z 5.5.
            assertEquals(List.of(0.0, 1.0, 5.0), List.of(mob.x, mob.y, mob.z));
        }
        // The caster stays where the helper put it, at (0.5, 0, 0.5).
        assertEquals(List.of(0.5, 0.0, 0.5), List.of(player.x, player.y, player.z));
    }

    @Test
    void anExplosiveBottleExplodesAtTheMobOrWhereItLands() {
        LivingEntity mob = castAtMob(EXPLOSIVE_WAND_ENCHANT, ItemStack.EMPTY);
        Explosion explosion = mob.f_19853_.explosions.get(0);
        // The blast is at the mob's x and z and at m_20227_(0.0625), which Entity computes as y +
        // height * 0.0625, with power 2.
        assertEquals(List.of(0.5, mob.m_20227_(0.0625), 5.5, 2.0), List.of(explosion.x(), explosion.y(), explosion.z(), (double) explosion.power()));
        assertEquals(Explosion.BlockInteraction.BREAK, explosion.interaction());
        assertTrue(explosion.source() instanceof ThrowableEntity); // an explosion spares its source, not the mob
        Player player = castAtBlock(EXPLOSIVE_WAND_ENCHANT, Blocks.COAL_ORE);
        // Casting to int only checks that the blast's z lies in [5, 6), the ore's cell.
        assertEquals(5, (int) player.f_19853_.explosions.get(0).z());
    }

    @Test
    void aLightningBottleStrikesTheMobOrWhereItLands() {
        LivingEntity mob = castAtMob(LIGHTNING_WAND_ENCHANT, ItemStack.EMPTY);
        Entity bolt = Game.entities(mob.f_19853_, LightningBolt.class).get(0);
        assertEquals(List.of(mob.x, mob.y, mob.z), List.of(bolt.x, bolt.y, bolt.z));
        Player player = castAtBlock(LIGHTNING_WAND_ENCHANT, Blocks.COAL_ORE);
        assertEquals(5, (int) Game.entities(player.f_19853_, LightningBolt.class).get(0).z);
    }

    @Test
    void aPearlMovesTheCasterWhereItLandsAndHurtsAMobWithPotency() {
        ServerLevel level = Game.level();
        LivingEntity mob = Game.mob(level, 0.5, 5.5);
        Player player = caster(level, Game.stack(ModItems.IRON_WAND, PEARL_WAND_ENCHANT, 1, POTENCY_WAND_ENCHANT, 2), ItemStack.EMPTY);
        Game.cast(player);
        // The caster ends between z 4.5 and 5.5, in front of the mob. The mob drops from 20 to 16,
        // and potency 1 in the knockback test takes 2, which fits 2 per potency level.
        assertTrue(player.z > 4.5 && player.z < 5.5);
        assertEquals(16, mob.m_21223_());
        // The pearl costs 2 points, the same as fire.
        assertEquals(98, player.f_36079_);
    }

    @Test
    void aBreakingBottleBreaksAMineableBlockWithItsDropsAtTheCastersFeet() {
        Player player = castAtBlock(BREAKING_WAND_ENCHANT, Blocks.COAL_ORE);
        Level level = player.f_19853_;
        assertTrue(level.m_8055_(AHEAD).isAir());
        ItemEntity drop = Game.entities(level, ItemEntity.class).get(0);
        assertEquals(Blocks.COAL_ORE.m_5456_(), drop.m_32055_().m_41720_());
        ExperienceOrb orb = Game.entities(level, ExperienceOrb.class).get(0);
        assertEquals(1, orb.value);
        // Drops and the orb appear at (0.5, 0.5, 0.5) by the caster, not in the cell of the broken
        // block.
        assertEquals(List.of(0.5, 0.5, 0.5), List.of(drop.x, drop.y, drop.z));
        assertEquals(List.of(0.5, 0.5, 0.5), List.of(orb.x, orb.y, orb.z));
        // One breaking cast leaves 3 damage on the wand, against 1 for most spells in the cost
        // test.
        assertEquals(3, player.m_21205_().getDamageValue());
    }

    @Test
    void aBreakingBottleLeavesBlocksBeyondTheWandsTierAndTheExcludedBlockButBreaksGlass() {
        // Obsidian is beyond the iron wand's tier and f_50085_ is the excluded block, so both must
        // still be there after the cast.
        for (Block block : new Block[]{Blocks.OBSIDIAN, Blocks.f_50085_}) {
            assertEquals(block, castAtBlock(BREAKING_WAND_ENCHANT, block).f_19853_.m_8055_(AHEAD).m_60734_());
        }
        assertTrue(castAtBlock(BREAKING_WAND_ENCHANT, Blocks.GLASS).f_19853_.m_8055_(AHEAD).isAir());
    }

    @Test
    void blessingRaisesBlessedEachCastAndReleasesACloudAtEight() {
        // The first cast starts the effect at amplifier 0, and each later cast raises it by one.
        Player player = caster(Game.level(), BLESSED_WAND_ENCHANT);
        Game.cast(player);
        assertEquals(0, player.m_21124_(ModEffects.BLESSED_EFFECT.get()).m_19564_());
        for (int cast = 1; cast <= 8; cast++) {
            // 15 ticks is the cooldown of a wand with no quick cast, so every cast in the loop is
            // allowed.
            for (int i = 0; i < 15; i++) {
                player.m_8119_();
            }
            Game.cast(player);
        }
        // Nine casts in all, the first and eight more, bring the amplifier to 8.
        assertEquals(8, player.m_21124_(ModEffects.BLESSED_EFFECT.get()).m_19564_());
        for (int i = 0; i < 15; i++) {
            player.m_8119_();
        }
        // The tenth cast, made at amplifier 8, removes the effect and releases a cloud of f_19601_
        // with radius 1 that lasts 200 ticks.
        Game.cast(player);
        assertFalse(player.m_21023_(ModEffects.BLESSED_EFFECT.get()));
        AreaEffectCloud cloud = Game.entities(player.f_19853_, AreaEffectCloud.class).get(0);
        assertEquals(MobEffects.f_19601_, cloud.effects.get(0).effect);
        assertEquals(List.of(1.0f, 200f), List.of(cloud.radius, (float) cloud.duration));
    }

    @Test
    void aCollectingBottlePullsItemsAndOrbsToTheCasterInFlightAndWhereItLands() {
        ServerLevel level = Game.level();
        // The item lies beside the bottle's path and the orb beyond the mob at z 6, so one is
        // pulled in flight and the other where the bottle lands.
        ItemEntity item = new ItemEntity(level, 2, 1.5, 2.5, new ItemStack(Blocks.COAL_ORE));
        ExperienceOrb orb = new ExperienceOrb(level, 2, 1.5, 6, 3);
        level.m_7967_(item);
        level.m_7967_(orb);
        Game.mob(level, 0.5, 5.5);
        // The fire spell only carries the collecting enchantment; both the item and the orb must
        // end at the caster's place, (0.5, 0, 0.5).
        Game.cast(caster(level, Game.stack(ModItems.IRON_WAND, FIRE_WAND_ENCHANT, 1, COLLECTING_WAND_ENCHANT, 1), ItemStack.EMPTY));
        assertEquals(List.of(0.5, 0.0, 0.5), List.of(item.x, item.y, item.z));
        assertEquals(List.of(0.5, 0.0, 0.5), List.of(orb.x, orb.y, orb.z));
    }

    @Test
    void aBottleKnocksTheMobBackAlongTheCastersFacingAndHurtsItWithPotency() {
        ServerLevel level = Game.level();
        LivingEntity mob = Game.mob(level, 0.5, 5.5);
        Game.cast(caster(level, Game.stack(ModItems.IRON_WAND, FIRE_WAND_ENCHANT, 1, FORCE_WAND_ENCHANT, 2, POTENCY_WAND_ENCHANT, 1), ItemStack.EMPTY));
        // Force 2 pushes the mob along the caster's +z facing at 1.0 per tick, with no sideways x
        // motion.
        assertEquals(1.0, mob.m_20184_().f_82481_, 1e-6);
        assertEquals(0.0, mob.m_20184_().f_82479_, 1e-6);
        // Potency 1 adds 2 damage to the fire bottle, 20 down to 18.
        assertEquals(18, mob.m_21223_());
    }
}
