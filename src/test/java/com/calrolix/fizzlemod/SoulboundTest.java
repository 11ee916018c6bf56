/*
 * Tests the soulbound enchantment through a death built by hand: die turns the held stacks into
 * ItemEntity drops and posts a LivingDropsEvent, after which soulbound stacks are gone from the
 * drops and the dead player holds data under SoulboundHelper.soulboundTag. A PlayerEvent.Clone
 * marked as a death then moves them to the new player once. The test also switches soulbound off
 * through the config file and checks tooltip lines and the English language file against every key
 * the mod uses.
 */
package com.calrolix.fizzlemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.item.ModItems;
import com.calrolix.fizzlemod.util.ConfigHandler;
import com.calrolix.fizzlemod.util.SoulboundHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SoulboundTest {
    /** Dies as the game runs it: the hands' stacks become item entities, posted as the death's drops. */
    private static List<ItemEntity> die(LivingEntity entity) {
        List<ItemEntity> drops = new ArrayList<>();
        for (InteractionHand hand : InteractionHand.values()) {
            // Empty hands are skipped, so the drops list holds only real stacks.
            if (!entity.getItemInHand(hand).m_41619_()) {
                drops.add(new ItemEntity(entity.f_19853_, entity.x, entity.y, entity.z, entity.getItemInHand(hand)));
                // The hand is cleared so that each stack lives only in its drop.
                entity.setItemInHand(hand, ItemStack.EMPTY);
            }
        }
        // The same list is posted and returned, so whatever the handlers take out of it shows in
        // the result.
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(entity, DamageSource.f_19319_, drops));
        return drops;
    }

    /** A player holding a soulbound wand with 5 damage in the main hand and a plain candy in the off hand. */
    private static Player soulboundPlayer() {
        ItemStack wand = Game.stack(ModItems.IRON_WAND, ModEnchantments.SOULBOUND, 1);
        wand.m_220157_(5, null, null);
        return Game.player(Game.level(), 0, 0, 0, wand, Game.stack(ModItems.SWEET_CANDY_ITEM));
    }

    private static List<ItemStack> inventory(Player player) {
        // Empty slots are filtered out, so the size counts only stacks that are present.
        return player.m_150109_().items.stream().filter(stack -> !stack.m_41619_()).toList();
    }

    @Test
    void soulboundItemsLeaveTheDropsStayOnThePlayerAndReturnOnceOnRespawn() {
        Player old = soulboundPlayer();
        List<ItemEntity> drops = die(old);
        // Only the candy drops; the soulbound wand has left the list.
        assertEquals(1, drops.size());
        assertEquals(ModItems.SWEET_CANDY_ITEM.get(), drops.get(0).m_32055_().m_41720_());
        assertTrue(old.getPersistentData().m_128441_(SoulboundHelper.soulboundTag));

        Player reborn = Game.player((ServerLevel) old.f_19853_, 0, 0, 0, ItemStack.EMPTY, ItemStack.EMPTY);
        // true marks the clone as coming from a death.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(reborn, old, true));
        ItemStack wand = inventory(reborn).get(0);
        assertEquals(ModItems.IRON_WAND.get(), wand.m_41720_());
        assertEquals(1, EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.SOULBOUND.get(), wand));
        // The wand comes back with its enchantment and its 5 damage.
        assertEquals(5, wand.getDamageValue());
        // The stored drops are cleared once restored, which is why a second clone adds nothing.
        assertFalse(SoulboundHelper.hasStoredDrops(old));

        // A second respawn from the same death brings nothing more.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(reborn, old, true));
        assertEquals(1, inventory(reborn).size());
    }

    @Test
    void aMobsDeathKeepsNothingAndACloneThatIsNoDeathMovesNothing() {
        LivingEntity mob = Game.mob(Game.level(), 0, 0);
        mob.setItemInHand(InteractionHand.MAIN_HAND, Game.stack(ModItems.IRON_WAND, ModEnchantments.SOULBOUND, 1));
        // For a mob the soulbound wand stays in the drops.
        assertEquals(1, die(mob).size());

        Player old = soulboundPlayer();
        die(old);
        Player copy = Game.player((ServerLevel) old.f_19853_, 0, 0, 0, ItemStack.EMPTY, ItemStack.EMPTY);
        // With false the stored wand stays on the old player and the copy gets nothing.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(copy, old, false));
        assertTrue(inventory(copy).isEmpty());
        assertTrue(SoulboundHelper.hasStoredDrops(old));
    }

    @Test
    void theConfigFileSwitchingSoulboundOffLetsSoulboundItemsDrop(@TempDir Path folder) throws Exception {
        Path file = folder.resolve("fizzlemod-common.toml");
        try {
            // Writes the config section and key that turn soulbound off, then applies the folder.
            Files.writeString(file, "[\"Enable Enchantments\"]\n\"Soulbound Enchantment\" = false\n");
            ModLoader.applyConfigs(folder);
            assertFalse(ConfigHandler.SETTINGS.soulbound.get());

            Player player = soulboundPlayer();
            // With soulbound off, both the wand and the candy drop.
            assertEquals(2, die(player).size());
            assertFalse(SoulboundHelper.hasStoredDrops(player));
        } finally {
            // Written back to true in finally, so later tests see soulbound on even if an
            // assertion above fails.
            Files.writeString(file, "[\"Enable Enchantments\"]\n\"Soulbound Enchantment\" = true\n");
            ModLoader.applyConfigs(folder);
        }
        assertTrue(ConfigHandler.SETTINGS.soulbound.get());
    }

    @Test
    void charmsAndCandiesShowTheirTooltipLinesAndEveryKeyHasEnglishText() throws Exception {
        JsonObject lang;
        // The English language file is read from the classpath as UTF-8.
        try (var in = getClass().getResourceAsStream("/assets/fizzlemod/lang/en_us.json")) {
            lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        List<Component> charm = tooltip(Game.stack(ModItems.IRON_CHARM));
        assertEquals(List.of("item.fizzlemod.charm.disc1", "item.fizzlemod.charm.disc2", "item.fizzlemod.charm.disc3"),
                charm.stream().map(line -> line.key).toList());
        // The third charm line has the text 2 appended.
        assertEquals("2", charm.get(2).appended);
        assertEquals(List.of("item.fizzlemod.speedy_candy.disc1", "item.fizzlemod.speedy_candy.disc2"),
                tooltip(Game.stack(ModItems.SPEEDY_CANDY_ITEM)).stream().map(line -> line.key).toList());

        // The tab's key comes from its label, fizzlemodTab.
        Set<String> keys = new HashSet<>(Set.of("itemGroup.fizzlemodTab"));
        fizzleIds(ForgeRegistries.ITEMS).forEach(id -> {
            keys.add("item.fizzlemod." + id.path());
            tooltip(new ItemStack(ForgeRegistries.ITEMS.getValue(id))).forEach(line -> keys.add(line.key));
        });
        fizzleIds(ForgeRegistries.ENCHANTMENTS).forEach(id -> keys.add("enchantment.fizzlemod." + id.path()));
        fizzleIds(ForgeRegistries.MOB_EFFECTS).forEach(id -> keys.add("effect.fizzlemod." + id.path()));
        // Exactly the keys the mod uses, each with text.
        assertEquals(keys, lang.keySet());
        // Each value must have text that is not blank; the key is the failure message.
        lang.entrySet().forEach(entry -> assertFalse(entry.getValue().getAsString().isBlank(), entry.getKey()));
    }

    private static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Each call builds its own level for the tooltip.
        stack.m_41720_().m_7373_(stack, Game.level(), lines, null);
        return lines;
    }

    private static List<ResourceLocation> fizzleIds(ForgeRegistry<?> registry) {
        return registry.getEntries().keySet().stream().filter(id -> id.namespace().equals("fizzlemod")).toList();
    }
}
