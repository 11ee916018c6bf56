// Stand-in for Minecraft's Abilities, holding only what FizzleMod uses.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
