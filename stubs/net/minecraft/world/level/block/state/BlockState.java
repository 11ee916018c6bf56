// Stand-in for Minecraft's BlockState, holding only what FizzleMod uses.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Material;

/**
 * There is one state per block here, with no properties, unlike the game's states.
 */
public record BlockState(Block block) {
    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public Material m_60767_() {
        return block.material;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.isIn(tag.location());
    }

    /** The block's hardness. */
    public float m_60800_(Level level, BlockPos pos) {
        return block.hardness;
    }

    public boolean isAir() {
        return block.material == Material.AIR;
    }
}
