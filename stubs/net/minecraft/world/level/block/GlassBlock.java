// Stand-in for Minecraft's GlassBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Material;

/**
 * Drops itself without silk touch, unlike the game's glass.
 */
public class GlassBlock extends Block {
    public GlassBlock(String id) {
        super(id, Material.GLASS, 0.3F, -1, 0);
    }
}
