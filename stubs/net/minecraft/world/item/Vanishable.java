// Stand-in for Minecraft's Vanishable: marks items that curses of vanishing may go on.
package net.minecraft.world.item;

public interface Vanishable {
}
