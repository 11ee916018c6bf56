// Stand-in for Minecraft's Blocks: those FizzleMod names, and a few more with the game's tags, for a wand to meet.
package net.minecraft.world.level.block;

import net.minecraft.world.level.material.Material;

/**
 * Coal ore always gives 1 experience here, where the game gives a random 0 to 2.
 */
public class Blocks {
    private static final String PICKAXE = "minecraft:mineable/pickaxe";

    public static final Block f_50016_ = new Block("minecraft:air", Material.AIR, 0, -1, 0);
    public static final Block f_50033_ = new Block("minecraft:cobweb", Material.WEB, 4, 0, 0, "minecraft:mineable/sword");
    public static final Block f_50085_ = new Block("minecraft:spawner", Material.STONE, 5, 0, 0, PICKAXE);
    public static final Block COAL_ORE = new Block("minecraft:coal_ore", Material.STONE, 3, 0, 1, PICKAXE);
    public static final Block OBSIDIAN = new Block("minecraft:obsidian", Material.STONE, 50, 3, 0, PICKAXE, "minecraft:needs_diamond_tool");
    public static final Block GLASS = new GlassBlock("minecraft:glass");
    public static final Block OAK_LEAVES = new Block("minecraft:oak_leaves", Material.LEAVES, 0.2F, -1, 0, "minecraft:leaves", "minecraft:mineable/hoe");
    public static final Block GRASS = new Block("minecraft:grass", Material.f_76302_, 0, -1, 0);
}
