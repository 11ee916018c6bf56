// Stand-in for Minecraft's ExperienceOrb: an orb worth some experience points.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class ExperienceOrb extends Entity {
    public final int value;

    public ExperienceOrb(Level level, double x, double y, double z, int value) {
        super(EntityType.MOB, level);
        this.width = this.height = 0.5F;
        this.value = value;
        m_6034_(x, y, z);
    }
}
