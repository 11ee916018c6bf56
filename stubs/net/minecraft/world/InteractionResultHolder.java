// Stand-in for Minecraft's InteractionResultHolder: what a use of an item answers, and the stack it leaves.
package net.minecraft.world;

public record InteractionResultHolder<T>(Result result, T object) {
    public enum Result {
        PASS, CONSUME
    }
}
