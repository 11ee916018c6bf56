// Stand-in for Minecraft's EntityType, holding only what FizzleMod uses, and a plain type for mobs.
package net.minecraft.world.entity;

import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;

public class EntityType<T extends Entity> {
    public static final EntityType<ThrowableItemProjectile> f_20477_ = new EntityType<>();
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>();
    public static final EntityType<ThrownEnderpearl> ENDER_PEARL = new EntityType<>();
    public static final EntityType<LivingEntity> MOB = new EntityType<>();
}
