// Stand-in for Minecraft's Entity, holding only what FizzleMod uses: place, motion, facing, fire and removal.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public Level f_19853_;
    public double x, y, z;
    public float width = 0.6F, height = 1.8F;
    public float xRot, yRot;
    public float fallDistance;
    public int remainingFireTicks;
    private Vec3 motion = new Vec3(0, 0, 0);
    private boolean removed;
    private boolean flag146915;
    private final RandomSource random = new RandomSource();
    private final CompoundTag persistentData = new CompoundTag();

    public Entity(EntityType<?> type, Level level) {
        this.f_19853_ = level;
    }

    /**
     * Ticking here only counts fire down, with no fire damage; Minecraft's entity tick also burns
     * the entity every 20 ticks.
     */
    public void m_8119_() {
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
        }
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public double m_20227_(double scale) {
        return y + height * scale;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos(x, y, z);
    }

    /** The block the entity stands on. */
    public BlockPos m_20097_() {
        return new BlockPos(x, y - 0.2, z);
    }

    public AABB m_20191_() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public Vec3 m_20184_() {
        return motion;
    }

    public void m_20334_(double x, double y, double z) {
        motion = new Vec3(x, y, z);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    /**
     * Fire protection is not taken into account here, unlike Minecraft, which shortens burning for
     * living entities.
     */
    public void m_20254_(int seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    /** A flag that the game keeps on the entity; nothing here reads it back. */
    public void m_146915_(boolean flag) {
        this.flag146915 = flag;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_183634_() {
        fallDistance = 0;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public void m_146870_() {
        removed = true;
    }

    public boolean m_213877_() {
        return removed;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
