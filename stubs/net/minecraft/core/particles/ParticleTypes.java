// Stand-in for Minecraft's ParticleTypes, holding only what FizzleMod uses.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123748_ = new ParticleOptions() {
    };
}
