// Stand-in for Minecraft's EnchantmentCategory (with Forge's create), holding only what FizzleMod uses.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.Item;

public class EnchantmentCategory {
    public static final EnchantmentCategory BREAKABLE = create("breakable", item -> item.maxDamage > 0);
    /** Digging tools; FizzleMod adds none, and this stand-in has none. */
    public static final EnchantmentCategory DIGGER = create("digger", item -> false);

    public final String name;
    private final Predicate<Item> delegate;

    private EnchantmentCategory(String name, Predicate<Item> delegate) {
        this.name = name;
        this.delegate = delegate;
    }

    public static EnchantmentCategory create(String name, Predicate<Item> delegate) {
        return new EnchantmentCategory(name, delegate);
    }

    public boolean m_7454_(Item item) {
        return delegate.test(item);
    }
}
