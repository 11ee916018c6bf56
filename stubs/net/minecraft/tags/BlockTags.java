// Stand-in for Minecraft's BlockTags, holding only what FizzleMod uses.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13035_ = create(new ResourceLocation("leaves"));

    public static TagKey<Block> create(ResourceLocation id) {
        return new TagKey<>(id);
    }
}
