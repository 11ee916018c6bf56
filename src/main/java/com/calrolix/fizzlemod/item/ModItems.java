/*
 * Declares the mod's items as deferred registry entries: wands and charms across the six vanilla
 * tiers, and candies that each grant one mob effect. The RegistryObject fields are created when
 * the class loads, but their suppliers run only after register has attached ITEMS to an event bus.
 * So register must be called during mod setup, and get() on any field works only once item
 * registration has fired.
 */
package com.calrolix.fizzlemod.item;

import com.calrolix.fizzlemod.FizzleMod;
import com.calrolix.fizzlemod.effect.ModEffects;
import com.calrolix.fizzlemod.item.items.CandyItem;
import com.calrolix.fizzlemod.item.items.CharmItem;
import com.calrolix.fizzlemod.item.items.WandItem;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Every entry below registers under the "fizzlemod" namespace, so the string given to register
     * becomes the item's path, for example "wood_wand".
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fizzlemod");

    /**
     * Must be given the mod's event bus; without this call none of the suppliers below ever run
     * and no item is created.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }

    /**
     * All six wands share base damage 1 and speed -3f and differ only by tier, and each sets the
     * mod's tab through m_41491_.
     */
    public static final RegistryObject<WandItem> WOOD_WAND =
            ModItems.ITEMS.register("wood_wand", () -> new WandItem(Tiers.WOOD, 1, -3f, new Item.Properties().m_41491_(FizzleMod.TAB)));

    public static final RegistryObject<WandItem> STONE_WAND =
            ModItems.ITEMS.register("stone_wand", () -> new WandItem(Tiers.STONE, 1, -3f, new Item.Properties().m_41491_(FizzleMod.TAB)));

    public static final RegistryObject<WandItem> IRON_WAND =
            ModItems.ITEMS.register("iron_wand", () -> new WandItem(Tiers.IRON, 1, -3f, new Item.Properties().m_41491_(FizzleMod.TAB)));

    public static final RegistryObject<WandItem> GOLDEN_WAND =
            ModItems.ITEMS.register("golden_wand", () -> new WandItem(Tiers.GOLD, 1, -3f, new Item.Properties().m_41491_(FizzleMod.TAB)));

    public static final RegistryObject<WandItem> DIAMOND_WAND =
            ModItems.ITEMS.register("diamond_wand", () -> new WandItem(Tiers.DIAMOND, 1, -3f, new Item.Properties().m_41491_(FizzleMod.TAB)));

    public static final RegistryObject<WandItem> NETHERITE_WAND =
            ModItems.ITEMS.register("netherite_wand", () -> new WandItem(Tiers.NETHERITE, 1, -3f, new Item.Properties().m_41491_(FizzleMod.TAB)));

    /**
     * Charms get plain properties with no tab, unlike wands and candies. The last argument becomes
     * the charm's atkBonus, and the second is added to the tier's m_6631_ value inside CharmItem.
     */
    public static final RegistryObject<CharmItem> WOOD_CHARM =
            ModItems.ITEMS.register("wood_charm", () -> new CharmItem(Tiers.WOOD, 0, -3f, new Item.Properties(), 1));

    public static final RegistryObject<CharmItem> STONE_CHARM =
            ModItems.ITEMS.register("stone_charm", () -> new CharmItem(Tiers.STONE, -1, -3f, new Item.Properties(), 1));

    public static final RegistryObject<CharmItem> IRON_CHARM =
            ModItems.ITEMS.register("iron_charm", () -> new CharmItem(Tiers.IRON, -1, -3f, new Item.Properties(), 2));

    /**
     * Gold is the only charm here with a positive base damage, 3, paired with an atkBonus of 4.
     * The wood charm uses 0, and the other four use -1.
     */
    public static final RegistryObject<CharmItem> GOLDEN_CHARM =
            ModItems.ITEMS.register("golden_charm", () -> new CharmItem(Tiers.GOLD, 3, -3f, new Item.Properties(), 4));

    public static final RegistryObject<CharmItem> DIAMOND_CHARM =
            ModItems.ITEMS.register("diamond_charm", () -> new CharmItem(Tiers.DIAMOND, -1, -3f, new Item.Properties(), 3));

    public static final RegistryObject<CharmItem> NETHERITE_CHARM =
            ModItems.ITEMS.register("netherite_charm", () -> new CharmItem(Tiers.NETHERITE, -1, -3f, new Item.Properties(), 4));

    //Candy lasts for 120 seconds(2 mins)
    public static final RegistryObject<CandyItem> SWEET_CANDY_ITEM =
            ModItems.ITEMS.register("sweet_candy", () -> new CandyItem(new Item.Properties().m_41491_(FizzleMod.TAB), ModEffects.WISDOM_EFFECT.get(), 120, 0));

    /**
     * Effects from ModEffects are read with get() inside the supplier, so they resolve only when
     * the candy is built during registration, not when this class loads. Each 120 becomes 2400 in
     * CandyItem's duration field.
     */
    public static final RegistryObject<CandyItem> GLOW_CANDY_ITEM =
            ModItems.ITEMS.register("glow_candy", () -> new CandyItem(new Item.Properties().m_41491_(FizzleMod.TAB), MobEffects.f_19611_, 120, 0));

    public static final RegistryObject<CandyItem> SALTY_CANDY_ITEM =
            ModItems.ITEMS.register("salty_candy", () -> new CandyItem(new Item.Properties().m_41491_(FizzleMod.TAB), MobEffects.f_19608_, 120, 0));

    public static final RegistryObject<CandyItem> HOT_CANDY_ITEM =
            ModItems.ITEMS.register("hot_candy", () -> new CandyItem(new Item.Properties().m_41491_(FizzleMod.TAB), MobEffects.f_19607_, 120, 0));

    public static final RegistryObject<CandyItem> BOUNCY_CANDY_ITEM =
            ModItems.ITEMS.register("bouncy_candy", () -> new CandyItem(new Item.Properties().m_41491_(FizzleMod.TAB), ModEffects.BOUNCY_EFFECT.get(), 120, 0));

    /**
     * Speedy and iron candies pass amplifier 1, one above the 0 that every other candy uses.
     */
    public static final RegistryObject<CandyItem> SPEEDY_CANDY_ITEM =
            ModItems.ITEMS.register("speedy_candy", () -> new CandyItem(new Item.Properties().m_41491_(FizzleMod.TAB), MobEffects.f_19596_, 120, 1));

    public static final RegistryObject<CandyItem> BLOOD_CANDY_ITEM =
            ModItems.ITEMS.register("blood_candy", () -> new CandyItem(new Item.Properties().m_41491_(FizzleMod.TAB), ModEffects.VAMPIRISM_EFFECT.get(), 120, 0));

    public static final RegistryObject<CandyItem> GOLDEN_CANDY_ITEM =
            ModItems.ITEMS.register("golden_candy", () -> new CandyItem(new Item.Properties().m_41491_(FizzleMod.TAB), ModEffects.WARDEN_EFFECT.get(), 120, 0));

    public static final RegistryObject<CandyItem> IRON_CANDY_ITEM =
            ModItems.ITEMS.register("iron_candy", () -> new CandyItem(new Item.Properties().m_41491_(FizzleMod.TAB), MobEffects.f_19600_, 120, 1));
}
