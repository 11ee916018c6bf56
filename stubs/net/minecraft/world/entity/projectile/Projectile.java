// Stand-in for Minecraft's Projectile: an owned entity that flies in short straight steps until it hits.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

public abstract class Projectile extends Entity {
    private static final double STEP = 0.1;
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
        this.width = this.height = 0.25F;
    }

    public void m_5602_(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity m_37282_() {
        return owner;
    }

    /** Sets the motion from a pitch and yaw in degrees, times the speed. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float speed, float inaccuracy) {
        double pitch = Math.toRadians(xRot + zRot), yaw = Math.toRadians(yRot);
        // Inaccuracy and the shooter's motion are ignored here; Minecraft adds random spread
        // scaled by inaccuracy and the shooter's velocity.
        m_20334_(-Math.sin(yaw) * Math.cos(pitch) * speed, -Math.sin(pitch) * speed, Math.cos(yaw) * Math.cos(pitch) * speed);
    }

    /** Moves one tick's motion; the first living entity other than the owner, else the first solid block, ends the flight. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        double dx = m_20184_().f_82479_, dy = m_20184_().f_82480_, dz = m_20184_().f_82481_;
        int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / STEP);
        for (int i = 0; i < steps && !m_213877_(); i++) {
            m_6034_(x + dx / steps, y + dy / steps, z + dz / steps);
            for (LivingEntity target : f_19853_.m_45976_(LivingEntity.class, m_20191_())) {
                if (target != owner && target.m_6084_()) {
                    m_6532_(new EntityHitResult(target));
                    return;
                }
            }
            BlockPos pos = new BlockPos(x, y, z);
            if (!f_19853_.m_8055_(pos).isAir()) {
                m_6532_(new BlockHitResult(pos));
                return;
            }
        }
    }

    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult entityHit) {
            m_5790_(entityHit);
        }
    }

    protected void m_5790_(EntityHitResult result) {
    }
}
