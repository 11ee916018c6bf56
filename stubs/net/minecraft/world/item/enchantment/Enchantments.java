// Stand-in for Minecraft's Enchantments, holding only what FizzleMod uses, registered under the game's ids.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.registries.ForgeRegistries;

public class Enchantments {
    public static final Enchantment f_44985_ = register("silk_touch");
    public static final Enchantment f_44987_ = register("fortune");

    private static Enchantment register(String id) {
        // Both entries get rare rarity, whereas Minecraft makes silk touch very rare.
        Enchantment enchantment = new Enchantment(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
        ForgeRegistries.ENCHANTMENTS.register(new ResourceLocation(id), enchantment);
        return enchantment;
    }
}
