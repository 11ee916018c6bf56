// Stand-in for Forge's TierSortingRegistry, holding only what FizzleMod uses.
package net.minecraftforge.common;

import net.minecraft.world.item.Tier;
import net.minecraft.world.level.block.state.BlockState;

public class TierSortingRegistry {
    /** A tier may mine a block for drops when its level reaches the level the block needs. */
    public static boolean isCorrectTierForDrops(Tier tier, BlockState state) {
        return tier.getLevel() >= state.m_60734_().toolLevel;
    }
}
