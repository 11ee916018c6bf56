/*
 * Declares five custom mob effects on one Forge DeferredRegister. Each RegistryObject is only a
 * handle until register attaches EFFECTS to the mod event bus; after the registry event, get()
 * returns the object built by its supplier, and the effect classes check for themselves through
 * these handles. Every effect here uses the BENEFICIAL category and colour 1.
 */
package com.calrolix.fizzlemod.effect;

import com.calrolix.fizzlemod.FizzleMod;
import com.calrolix.fizzlemod.effect.effects.BlessedEffect;
import com.calrolix.fizzlemod.effect.effects.BouncyEffect;
import com.calrolix.fizzlemod.effect.effects.VampirismEffect;
import com.calrolix.fizzlemod.effect.effects.WardenEffect;
import com.calrolix.fizzlemod.effect.effects.WisdomEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    /**
     * The mod id namespaces each name below, so wisdom_effect is registered as
     * fizzlemod:wisdom_effect.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, FizzleMod.MOD_ID);

    /**
     * Suppliers are not run here, and calling get() on these handles before registration has
     * happened throws.
     */
    public static RegistryObject<MobEffect> WISDOM_EFFECT = EFFECTS.register("wisdom_effect", () -> new WisdomEffect(MobEffectCategory.BENEFICIAL, 1));
    public static RegistryObject<MobEffect> VAMPIRISM_EFFECT = EFFECTS.register("vampirism_effect", () -> new VampirismEffect(MobEffectCategory.BENEFICIAL, 1));
    public static RegistryObject<MobEffect> BOUNCY_EFFECT = EFFECTS.register("bouncy_effect", () -> new BouncyEffect(MobEffectCategory.BENEFICIAL, 1));
    public static RegistryObject<MobEffect> WARDEN_EFFECT = EFFECTS.register("warden_effect", () -> new WardenEffect(MobEffectCategory.BENEFICIAL, 1));
    public static RegistryObject<MobEffect> BLESSED_EFFECT = EFFECTS.register("blessed_effect", () -> new BlessedEffect(MobEffectCategory.BENEFICIAL, 1));

    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
