// Stand-in for Minecraft's Mth, holding only what FizzleMod uses.
package net.minecraft.util;

public class Mth {
    public static float m_14031_(float radians) {
        // This gives an exact sine, whereas the game's Mth reads a table, so its values differ
        // slightly.
        return (float) Math.sin(radians);
    }

    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }
}
