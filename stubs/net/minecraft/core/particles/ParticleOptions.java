// Stand-in for Minecraft's ParticleOptions, holding only what FizzleMod uses; particles are not drawn here.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
