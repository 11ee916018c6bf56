// Stand-in for Minecraft's SoundSource, holding only what FizzleMod uses.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL, AMBIENT, BLOCKS
}
