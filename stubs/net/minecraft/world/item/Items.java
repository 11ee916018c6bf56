// Stand-in for Minecraft's Items, holding only what FizzleMod uses.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42452_ = new Item(new Item.Properties());
    public static final Item f_42584_ = new Item(new Item.Properties());
}
