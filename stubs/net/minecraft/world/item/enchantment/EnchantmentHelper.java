// Stand-in for Minecraft's EnchantmentHelper, holding only what FizzleMod uses.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    /** The level kept in the stack's tag under the enchantment's registry id, 0 when absent. */
    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        if (stack.m_41619_() || id == null || stack.getTag() == null) {
            return 0;
        }
        // Minecraft stores a list of id and lvl entries instead.
        return stack.getTag().m_128469_("Enchantments").m_128451_(id.toString());
    }
}
