// Stand-in for Minecraft's ThrownEnderpearl: where it lands, its owner is moved there.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ThrownEnderpearl extends ThrowableItemProjectile {
    public ThrownEnderpearl(EntityType<? extends ThrownEnderpearl> type, Level level) {
        super(type, level);
    }

    public ThrownEnderpearl(Level level, LivingEntity shooter) {
        super(EntityType.ENDER_PEARL, shooter, level);
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42584_;
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        Entity owner = m_37282_();
        if (owner != null) {
            // Runs on either side and teleports without the fall damage or endermite chance that
            // Minecraft gives player owners.
            owner.m_6021_(x, y, z);
        }
        m_146870_();
    }
}
