// Stand-in for Minecraft's ChatFormatting, holding only what FizzleMod uses.
package net.minecraft;

public enum ChatFormatting {
    AQUA, GOLD, GRAY, DARK_GREEN
}
