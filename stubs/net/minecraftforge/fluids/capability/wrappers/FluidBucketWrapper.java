// Stand-in for Forge's FluidBucketWrapper: the capability provider of a stack.
package net.minecraftforge.fluids.capability.wrappers;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class FluidBucketWrapper implements ICapabilityProvider {
    public final ItemStack container;

    public FluidBucketWrapper(ItemStack container) {
        this.container = container;
    }
}
