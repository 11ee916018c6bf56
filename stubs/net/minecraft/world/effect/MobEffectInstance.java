// Stand-in for Minecraft's MobEffectInstance, holding only what FizzleMod uses.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffect effect;
    public int duration;
    public final int amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int m_19564_() {
        return amplifier;
    }

    public int m_19557_() {
        return duration;
    }
}
