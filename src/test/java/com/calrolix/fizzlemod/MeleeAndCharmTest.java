/*
 * Tests wand enchantments in melee, charms in the off hand, item stats and enchantment rules.
 * Fight builds each scene on a new level and lands one hit of damage 1 through Game.hit, which
 * hurts the target and then runs the held item's hit hook and each of its enchantments. Tests then
 * read health, fire ticks, motion, effects, positions or durability from the three entities, and
 * some land a second hit on the same Fight.
 */
package com.calrolix.fizzlemod;

import static com.calrolix.fizzlemod.enchants.ModEnchantments.*;
import static com.calrolix.fizzlemod.item.ModItems.*;
import static net.minecraft.world.item.ItemStack.EMPTY;
import static org.junit.jupiter.api.Assertions.*;

import com.calrolix.fizzlemod.effect.ModEffects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class MeleeAndCharmTest {
    /** A bystander, the attacker (facing +x) and the target join a level in this order, so gravity's picks are certain. */
    private record Fight(LivingEntity bystander, LivingEntity attacker, LivingEntity target) {
        /**
         * Game.mob gives a mob no items, so the stacks are set again below for a mob attacker; for
         * a player this repeats what Game.player already did.
         */
        static Fight of(boolean byPlayer, ItemStack main, ItemStack off) {
            var level = Game.level();
            LivingEntity bystander = Game.mob(level, -3, 0);
            // A yaw of -90 puts the target at x 2 in front of the attacker.
            LivingEntity attacker = byPlayer ? Game.player(level, 0, 0, -90, main, off) : Game.mob(level, 0, 0);
            attacker.setItemInHand(InteractionHand.MAIN_HAND, main);
            attacker.setItemInHand(InteractionHand.OFF_HAND, off);
            LivingEntity target = Game.mob(level, 2, 0);
            // Every Fight has already taken this first hit before a test sees it.
            Game.hit(attacker, target, 1);
            return new Fight(bystander, attacker, target);
        }

        void assertOnlyTheHitLanded() {
            // Only the hit landed: 20 minus 1 health, no fire ticks, no x motion, and the
            // bystander still at x -3.
            assertEquals(List.of(19F, 0, 0.0, -3.0), List.of(target.m_21223_(), target.remainingFireTicks, target.m_20184_().f_82479_, bystander.x));
            assertTrue(target.effects.isEmpty() && attacker.effects.isEmpty());
        }
    }

    private static ItemStack wand(Object... enchantments) {
        return Game.stack(IRON_WAND, enchantments);
    }

    private static ItemStack charm(Object... enchantments) {
        return Game.stack(IRON_CHARM, enchantments);
    }

    private static void assertEffect(LivingEntity entity, MobEffect effect, int duration, int amplifier) {
        assertEquals(List.of(duration, amplifier), List.of(entity.m_21124_(effect).m_19557_(), entity.m_21124_(effect).m_19564_()));
    }

    @Test
    void potencyTimesAPotentPotencyCharm() {
        ItemStack potent = charm(POTENT_POTENCY_CHARM_ENCHANT, 3);
        for (ItemStack off : List.of(EMPTY, charm(LINGERING_CHARM_ENCHANT, 1), potent)) {
            // Potency 2 adds 2 * 2 = 4: with no charm or a lingering charm the target has 20 - 1 -
            // 4 = 15 left, and the potent charm at level 3 makes that 20 - 1 - 12 = 7.
            assertEquals(20 - 1 - 2 * 2 * (off == potent ? 3 : 1), Fight.of(true, wand(POTENCY_WAND_ENCHANT, 2), off).target.m_21223_());
        }
        assertEquals(2, potent.getDamageValue()); // once for the boost, once for the hit
    }

    @Test
    void forceKnocksAlongTheAttackersFacing() {
        var motion = Fight.of(true, wand(FORCE_WAND_ENCHANT, 2), EMPTY).target.m_20184_();
        // Force at level 2 gives an x speed of 1.0 and no z speed, since the attacker faces +x.
        assertEquals(1.0, motion.f_82479_, 1e-6);
        assertEquals(0.0, motion.f_82481_, 1e-6);
    }

    @Test
    void spellWandsInMelee() {
        // The first pass has no charm and expects 80 ticks; the second has a lingering charm and
        // expects 160.
        for (int times = 1; times <= 2; times++) {
            ItemStack off = times == 1 ? EMPTY : charm(LINGERING_CHARM_ENCHANT, 1);
            assertEquals(80 * times, Fight.of(true, wand(FIRE_WAND_ENCHANT, 1), off).target.remainingFireTicks);
            assertEffect(Fight.of(true, wand(FROST_WAND_ENCHANT, 1), off).target, MobEffects.f_19597_, 80 * times, 3);
            assertEffect(Fight.of(true, wand(POISON_WAND_ENCHANT, 1), off).target, MobEffects.f_19614_, 80 * times, 0);
            assertEffect(Fight.of(true, wand(LEVITATION_WAND_ENCHANT, 1), off).target, MobEffects.f_19620_, 80 * times, 1);
        }
        Fight gravity = Fight.of(true, wand(GRAVITY_WAND_ENCHANT, 1), EMPTY);
        // Gravity moves the bystander to x 2 and y 1, at the target's x and one block up, while
        // the attacker stays at x 0.
        assertEquals(List.of(2.0, 1.0, 0.0), List.of(gravity.bystander.x, gravity.bystander.y, gravity.attacker.x));

        Fight blessing = Fight.of(true, wand(BLESSED_WAND_ENCHANT, 1), EMPTY);
        // After this second hit by the blessed wand, the attacker holds BLESSED_EFFECT at
        // amplifier 1 for 1200 ticks.
        Game.hit(blessing.attacker, blessing.target, 1);
        assertEffect(blessing.attacker, ModEffects.BLESSED_EFFECT.get(), 60 * 20, 1);
    }

    @Test
    void aMobAttackerTriggersOnlyGravity() {
        for (RegistryObject<Enchantment> enchantment : List.of(FIRE_WAND_ENCHANT, FROST_WAND_ENCHANT, POISON_WAND_ENCHANT,
                LEVITATION_WAND_ENCHANT, BLESSED_WAND_ENCHANT, POTENCY_WAND_ENCHANT)) {
            // With a mob attacker, none of these six enchantments adds anything beyond the hit.
            Fight.of(false, wand(enchantment, 1), EMPTY).assertOnlyTheHitLanded();
        }
        ItemStack charm = charm();
        // Gravity still moves the bystander for a mob attacker.
        assertEquals(2.0, Fight.of(false, wand(GRAVITY_WAND_ENCHANT, 1), charm).bystander.x);
        assertEquals(0, charm.getDamageValue()); // only a player's charm wears
    }

    @Test
    void anEmptyMainHandOrANonWandGivesNothing() {
        // Pairs of enchantment and level for Game.stack: every spell at level 1, potency at 3 and
        // force at 2.
        Object[] all = {FIRE_WAND_ENCHANT, 1, FROST_WAND_ENCHANT, 1, POISON_WAND_ENCHANT, 1, LEVITATION_WAND_ENCHANT, 1,
                GRAVITY_WAND_ENCHANT, 1, BLESSED_WAND_ENCHANT, 1, POTENCY_WAND_ENCHANT, 3, FORCE_WAND_ENCHANT, 2};
        // The main hand is empty or holds a charm with all of them, while the off hand holds a
        // wand with all of them.
        for (ItemStack main : List.of(EMPTY, charm(all))) {
            Fight fight = Fight.of(true, main, wand(all));
            // After a hit the game also runs the enchantments of the stack in the other hand.
            Game.enchantmentsAct(fight.attacker, fight.target, fight.attacker.m_21206_());
            fight.assertOnlyTheHitLanded();
        }
    }

    @Test
    void eachHitWearsTheWandAndTheOffHandCharm() {
        ItemStack wand = wand(), charm = charm();
        Fight fight = Fight.of(true, wand, charm);
        // Fight.of already landed one hit, so after this second hit both the wand and the off-hand
        // charm have 2 damage.
        Game.hit(fight.attacker, fight.target, 1);
        assertEquals(List.of(2, 2), List.of(wand.getDamageValue(), charm.getDamageValue()));
    }

    @Test
    void itemStatsToolActionsFireAndMining() {
        Item wand = NETHERITE_WAND.get(), charm = DIAMOND_CHARM.get();
        for (Item item : List.of(wand, charm)) {
            // Attack damage, base + tier bonus (wand 1 + 4, charm -1 + 3), and speed, in the main hand only.
            var stats = item.m_7167_(EquipmentSlot.MAINHAND);
            assertEquals(List.of(item == wand ? 5.0 : 2.0, -3.0), Stream.of(Attributes.f_22281_, Attributes.f_22283_)
                    .map(stat -> stats.get(stat).stream().mapToDouble(AttributeModifier::amount).sum()).toList());
            assertTrue(item.m_7167_(EquipmentSlot.OFFHAND).isEmpty());
            assertTrue(item.canPerformAction(new ItemStack(item), ToolActions.SWORD_SWEEP));
        }
        // m_41475_ is true for the netherite wand and the netherite charm, and false for the
        // diamond charm.
        assertEquals(List.of(true, true, false), Stream.of(wand, NETHERITE_CHARM.get(), charm).map(Item::m_41475_).toList());

        // The wand's m_8102_ gives 15 on Blocks.f_50033_, 1.5 on grass and oak leaves, and 1.0 on
        // coal ore.
        assertEquals(List.of(15.0F, 1.5F, 1.5F, 1.0F), Stream.of(Blocks.f_50033_, Blocks.GRASS, Blocks.OAK_LEAVES, Blocks.COAL_ORE)
                .map(block -> wand.m_8102_(new ItemStack(wand), block.m_49966_())).toList());
        var player = Game.player(Game.level(), 0, 0, 0, new ItemStack(wand), EMPTY);
        // m_6777_ returns true for an ordinary player and false once the flag below is set.
        assertTrue(wand.m_6777_(Blocks.COAL_ORE.m_49966_(), player.f_19853_, null, player));
        player.m_150110_().f_35937_ = true; // creative
        assertFalse(wand.m_6777_(Blocks.COAL_ORE.m_49966_(), player.f_19853_, null, player));
    }

    @Test
    void mentalRegenerationWhileUnderTheCharmLevel() {
        for (int points : new int[]{7, 16}) { // level 1, under the charm's 2; level 2, not under it
            var player = Game.player(Game.level(), 0, 0, 0, Game.stack(SWEET_CANDY_ITEM), charm(MENTAL_REGEN_CHARM_ENCHANT, 2));
            // The wand lies in the inventory while the hands hold a candy and the charm.
            player.m_150109_().m_36054_(wand());
            player.m_6756_(points);
            for (int tick = 0; tick < 120; tick++) {
                player.m_8119_();
            }
            // Two boosts of 2 (the charm's level) in 120 ticks take 7 up to 11, while 16 is left
            // as it is.
            assertEquals(points == 7 ? 7 + 2 * 2 : 16, player.f_36079_);
        }

        // Each player keeps their own countdown: two players ticked in turn each get a boost every 60 ticks.
        var level = Game.level();
        var first = Game.player(level, 0, 0, 0, wand(), charm(MENTAL_REGEN_CHARM_ENCHANT, 2));
        var second = Game.player(level, 1, 0, 0, wand(), charm(MENTAL_REGEN_CHARM_ENCHANT, 2));
        // Both players reach 4, so ticking one player does not use up the other's countdown.
        Game.tick(level, 61);
        assertEquals(List.of(4, 4), List.of(first.f_36079_, second.f_36079_));
    }

    @Test
    void enchantmentRules() {
        ItemStack wand = wand(), charm = charm(), candy = Game.stack(SWEET_CANDY_ITEM);
        // WANDS and CHARMS each accept their own item and reject the other.
        assertTrue(WANDS.m_7454_(wand.m_41720_()) && !WANDS.m_7454_(charm.m_41720_()));
        assertTrue(CHARMS.m_7454_(charm.m_41720_()) && !CHARMS.m_7454_(wand.m_41720_()));
        // Wands take wand spells and soulbound, charms take charm enchantments and soulbound, and
        // candies take neither; Enchantments.f_44987_ is allowed only on a wand that already
        // carries BREAKING_WAND_ENCHANT.
        assertEquals(List.of(true, false, true, false, true, true, false, false, true), List.of(table(wand, FIRE_WAND_ENCHANT.get()),
                table(wand, LINGERING_CHARM_ENCHANT.get()), table(charm, LINGERING_CHARM_ENCHANT.get()), table(charm, FORCE_WAND_ENCHANT.get()),
                table(wand, SOULBOUND.get()), table(charm, SOULBOUND.get()), table(candy, SOULBOUND.get()),
                table(wand, Enchantments.f_44987_), table(wand(BREAKING_WAND_ENCHANT, 1), Enchantments.f_44987_)));

        List<Enchantment> spells = new ArrayList<>(); // the ten whose ids end in _wand_enchant
        // Keyed by registry path; any fizzlemod enchantment not listed here must have an m_6586_
        // of 1.
        var maxLevels = Map.of("quick_cast_enchant", 2, "force_enchant", 2, "potency_enchant", 3,
                "potent_potency_enchant", 3, "mental_regen_enchant", 3);
        ForgeRegistries.ENCHANTMENTS.getEntries().forEach((id, enchantment) -> {
            if (id.namespace().equals("fizzlemod")) {
                assertEquals(maxLevels.getOrDefault(id.path(), 1), enchantment.m_6586_(), id.toString());
                for (int level = 1; level <= enchantment.m_6586_(); level++) {
                    // Every fizzlemod enchantment follows the same rule as QuickCastEnchantment: 1
                    // at level 1, plus 10 for each further level.
                    assertEquals(1 + 10 * (level - 1), enchantment.m_6183_(level), id.toString());
                }
                if (id.path().endsWith("_wand_enchant")) {
                    spells.add(enchantment);
                }
            }
        });
        for (var enchantment : List.of(FORCE_WAND_ENCHANT, POTENCY_WAND_ENCHANT, MENTAL_REGEN_CHARM_ENCHANT)) {
            // 1 + 20 + 50 = 71 at level 2.
            assertEquals(1 + 10 * 2 + 50, enchantment.get().m_6175_(2)); // the game's own minimum, plus 50
        }

        Enchantment force = FORCE_WAND_ENCHANT.get();
        // force_enchant and potency_enchant do not end in _wand_enchant, so they are not among the
        // ten spells.
        assertEquals(10, spells.size());
        for (Enchantment spell : spells) {
            // m_44695_ is false between any two spells, including a spell paired with itself.
            assertTrue(spells.stream().noneMatch(spell::m_44695_));
            assertTrue(spell.m_44695_(POTENCY_WAND_ENCHANT.get()));
            // Force pairs with every spell except pearl and blessed.
            assertEquals(spell != PEARL_WAND_ENCHANT.get() && spell != BLESSED_WAND_ENCHANT.get(), spell.m_44695_(force));
        }
    }

    private static boolean table(ItemStack stack, Enchantment enchantment) {
        // Asks the item itself, so the WANDS and CHARMS checks above are not involved.
        return stack.m_41720_().canApplyAtEnchantingTable(stack, enchantment);
    }
}
