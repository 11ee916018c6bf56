/*
 * Entry point of the mod: its constructor hooks the item, enchantment and effect deferred
 * registers onto the mod event bus, registers a common config spec, and subscribes the instance to
 * the Forge game bus. TAB is a creative tab built when the class initialises, whose overridden
 * m_6976_ returns a fresh netherite wand stack on every call.
 */
package com.calrolix.fizzlemod;

import com.calrolix.fizzlemod.effect.ModEffects;
import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.item.ModItems;
import com.calrolix.fizzlemod.util.ConfigHandler;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;

@Mod("fizzlemod")
public class FizzleMod {
    public static final String MOD_ID = "fizzlemod";
    public static final Logger LOG = LogManager.getLogger(MOD_ID);

    public FizzleMod() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Deferred registers only create their entries once they are attached to this
        // mod-lifecycle bus, so these three calls must happen during construction, before the
        // registry events fire.
        ModItems.register(eventBus);
        ModEnchantments.register(eventBus);
        ModEffects.register(eventBus);

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigHandler.spec);
        MinecraftForge.EVENT_BUS.register(this);
    }

    public static final CreativeModeTab TAB = new CreativeModeTab(MOD_ID + "Tab") {
        private final EnchantmentCategory[] CHANTS = {ModEnchantments.WANDS, ModEnchantments.CHARMS};

        @Override
        public @NotNull ItemStack m_6976_() {
            return new ItemStack(ModItems.NETHERITE_WAND.get());
        }
    };
}
