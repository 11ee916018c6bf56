// Stand-in for Minecraft's DamageSource, holding only what FizzleMod uses.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public static final DamageSource f_19319_ = new DamageSource(null);

    @Nullable
    private final Entity entity;

    public DamageSource(@Nullable Entity entity) {
        this.entity = entity;
    }

    /** Damage thrown by a projectile; the one who threw it is the cause. */
    public static DamageSource m_19361_(Entity projectile, @Nullable Entity owner) {
        // The projectile is dropped here, whereas the game also keeps it as the direct source.
        return new DamageSource(owner);
    }

    public static DamageSource m_19344_(Player player) {
        return new DamageSource(player);
    }

    @Nullable
    public Entity m_7639_() {
        return entity;
    }
}
