// Stand-in for Minecraft's Level, holding only what FizzleMod uses: its side, blocks by position, entities and explosions.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Blocks live in a map with air wherever none is set, entities in a list ticked in the order they
 * were added, and explosions as plain records.
 */
public class Level {
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random = new RandomSource();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** Ticks each entity in the level, then lets go of the removed ones. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::m_213877_);
    }

    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        // The same entity added twice is listed and ticked twice, whereas Minecraft refuses an
        // entity whose UUID is already present.
        return entities.add(entity);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().intersects(box)) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public Explosion m_46511_(@Nullable Entity source, double x, double y, double z, float power, Explosion.BlockInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, power, interaction);
        explosions.add(explosion);
        return explosion;
    }

    public RandomSource m_213780_() {
        return random;
    }

    /** Sounds are not played here. */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** Sounds are not played here. */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
