/*
 * Checks what loading the mod leaves behind: the number of fizzlemod entries in three registries,
 * the registered config file, the creative tab and which items it holds, and that an event posted
 * on the Forge bus reaches a mod handler. Loading runs in Game's static initializer, so the first
 * use of Game starts it.
 */
package com.calrolix.fizzlemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calrolix.fizzlemod.effect.ModEffects;
import com.calrolix.fizzlemod.item.ModItems;
import com.calrolix.fizzlemod.util.ConfigHandler;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Filtering by namespace leaves the game's own entries out of the counts.
     */
    private static long fizzleIds(ForgeRegistry<?> registry) {
        return registry.getEntries().keySet().stream().filter(id -> id.namespace().equals("fizzlemod")).count();
    }

    @Test
    void loadingRegistersEverythingTheConfigAndTheForgeBusHandlers() {
        // The first use of Game runs its static block, which calls ModLoader.load() before any
        // registry is read.
        Game.level();
        assertEquals(21, fizzleIds(ForgeRegistries.ITEMS));
        assertEquals(19, fizzleIds(ForgeRegistries.ENCHANTMENTS));
        assertEquals(5, fizzleIds(ForgeRegistries.MOB_EFFECTS));
        assertSame(ConfigHandler.spec, ModLoadingContext.get().configs.get(0).spec());
        assertEquals("fizzlemod-common.toml", ModLoadingContext.get().configs.get(0).fileName());
        // The soulbound switch reads true after loading; SoulboundTest sets it back to true when
        // it is done.
        assertTrue(ConfigHandler.SETTINGS.soulbound.get());

        assertEquals("fizzlemodTab", FizzleMod.TAB.label);
        assertSame(ModItems.NETHERITE_WAND.get(), FizzleMod.TAB.m_6976_().m_41720_());
        for (Item item : ForgeRegistries.ITEMS.getEntries().values()) {
            // Every registered item whose path does not end in _charm must carry the mod's tab,
            // and charms must carry no tab.
            boolean charm = ForgeRegistries.ITEMS.getKey(item).path().endsWith("_charm");
            assertEquals(charm ? null : FizzleMod.TAB, item.tab);
        }

        // An event posted on the Forge bus reaches EventHandler, which hands it to the Wisdom effect.
        Player player = Game.player(Game.level(), 0, 0, 0, ItemStack.EMPTY, ItemStack.EMPTY);
        // Amplifier 0 gives a multiplier of 1, so the orb is worth exactly the 5 that was dropped.
        player.m_7292_(new MobEffectInstance(ModEffects.WISDOM_EFFECT.get(), 100, 0));
        MinecraftForge.EVENT_BUS.post(new LivingExperienceDropEvent(Game.mob(player.f_19853_, 2, 0), player, 5));
        assertEquals(5, Game.entities(player.f_19853_, ExperienceOrb.class).get(0).value);
    }
}
