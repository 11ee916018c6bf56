// Stand-in for Minecraft's MobEffects: the game's own effects that FizzleMod gives.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Every effect here has colour 0, where Minecraft gives each effect its own colour.
     */
    public static final MobEffect f_19596_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0);
    public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 0);
    public static final MobEffect f_19600_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0);
    public static final MobEffect f_19601_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0);
    public static final MobEffect f_19607_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0);
    public static final MobEffect f_19608_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0);
    public static final MobEffect f_19611_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0);
    public static final MobEffect f_19614_ = new MobEffect(MobEffectCategory.HARMFUL, 0);
    public static final MobEffect f_19620_ = new MobEffect(MobEffectCategory.HARMFUL, 0);
}
