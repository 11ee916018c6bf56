// Stand-in for Minecraft's Explosion: recorded on its level with its centre, power and kind, not simulated.
package net.minecraft.world.level;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public record Explosion(@Nullable Entity source, double x, double y, double z, float power, BlockInteraction interaction) {
    public enum BlockInteraction {
        NONE, BREAK, DESTROY
    }
}
