// Stand-in for Minecraft's UseAnim, holding only what FizzleMod uses.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, EAT
}
