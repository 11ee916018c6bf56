/*
 * Creates two custom enchantment categories, one that accepts only WandItem instances and one only
 * CharmItem instances, and registers nineteen enchantments through one DeferredRegister. Fourteen
 * target WANDS in the main hand, four target CHARMS in the offhand, and the soulbound one targets
 * the vanilla BREAKABLE category in all six equipment slots. Nothing is built until register
 * attaches the register to the mod event bus, which FizzleMod's constructor does.
 */
package com.calrolix.fizzlemod.enchants;

import com.calrolix.fizzlemod.FizzleMod;
import com.calrolix.fizzlemod.enchants.enchantments.SoulbindEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.charm_enchantments.LingeringEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.charm_enchantments.MentalFortitudeEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.charm_enchantments.MentalRegenerationEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.charm_enchantments.PotentPotencyEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments.CollectingEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments.ForceEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments.PotencyEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments.QuickCastEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.BlessingEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.BreakingEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.ExplosiveEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.FireballEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.FrostballEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.GravityEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.LevitateEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.LightningEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.PearlEnchantment;
import com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments.PoisonEnchantment;
import com.calrolix.fizzlemod.item.items.CharmItem;
import com.calrolix.fizzlemod.item.items.WandItem;

import java.util.function.Predicate;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
    /**
     * EnchantmentCategory.create is Forge's way to add an enum constant at run time; it runs when
     * this class initialises, and the predicate decides which items the category accepts.
     * instanceof also admits subclasses of WandItem, and any other item fails.
     */
    public static final EnchantmentCategory WANDS = EnchantmentCategory.create("wands", new Predicate<Item>() {
        @Override
        public boolean test(Item item) {
            return item instanceof WandItem;
        }
    });

    /**
     * Same pattern for charms. The constant name here is the singular charm while the wand
     * category uses the plural wands; these strings name the enum constants and are independent of
     * the field names.
     */
    public static final EnchantmentCategory CHARMS = EnchantmentCategory.create("charm", new Predicate<Item>() {
        @Override
        public boolean test(Item item) {
            return item instanceof CharmItem;
        }
    });

    /**
     * Registry names below are namespaced by the mod id, e.g. fire_wand_enchant becomes
     * fizzlemod:fire_wand_enchant.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, FizzleMod.MOD_ID);

    /**
     * BREAKABLE admits any item that can lose durability, and the slot list covers both hands and
     * all four armor slots.
     */
    public static RegistryObject<Enchantment> SOULBOUND = ENCHANTMENTS.register("soulbound",
            () -> new SoulbindEnchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND));


    /**
     * Primary wand spells share a category and slot and differ only in rarity, which weights how
     * often enchanting offers them. Pearl is UNCOMMON; explosive, lightning and blessing are RARE;
     * the other six are COMMON.
     */
    public static RegistryObject<Enchantment> FIRE_WAND_ENCHANT = ENCHANTMENTS.register("fire_wand_enchant",
            () -> new FireballEnchantment(Enchantment.Rarity.COMMON, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> FROST_WAND_ENCHANT = ENCHANTMENTS.register("frost_wand_enchant",
            () -> new FrostballEnchantment(Enchantment.Rarity.COMMON, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> PEARL_WAND_ENCHANT = ENCHANTMENTS.register("pearl_wand_enchant",
            () -> new PearlEnchantment(Enchantment.Rarity.UNCOMMON, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> POISON_WAND_ENCHANT = ENCHANTMENTS.register("poison_wand_enchant",
            () -> new PoisonEnchantment(Enchantment.Rarity.COMMON, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> LEVITATION_WAND_ENCHANT = ENCHANTMENTS.register("levitation_wand_enchant",
            () -> new LevitateEnchantment(Enchantment.Rarity.COMMON, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> GRAVITY_WAND_ENCHANT = ENCHANTMENTS.register("gravity_wand_enchant",
            () -> new GravityEnchantment(Enchantment.Rarity.COMMON, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> EXPLOSIVE_WAND_ENCHANT = ENCHANTMENTS.register("explosive_wand_enchant",
            () -> new ExplosiveEnchantment(Enchantment.Rarity.RARE, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> LIGHTNING_WAND_ENCHANT = ENCHANTMENTS.register("lightning_wand_enchant",
            () -> new LightningEnchantment(Enchantment.Rarity.RARE, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> BREAKING_WAND_ENCHANT = ENCHANTMENTS.register("breaking_wand_enchant",
            () -> new BreakingEnchantment(Enchantment.Rarity.COMMON, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> BLESSED_WAND_ENCHANT = ENCHANTMENTS.register("blessed_wand_enchant",
            () -> new BlessingEnchantment(Enchantment.Rarity.RARE, WANDS, EquipmentSlot.MAINHAND));

    /**
     * Secondary wand enchantments, all UNCOMMON. Their registry names drop the wand word, so
     * POTENCY_WAND_ENCHANT is stored as potency_enchant and QUICK_CAST_WAND_ENCHANT as
     * quick_cast_enchant, and data files and commands must use these strings.
     */
    public static RegistryObject<Enchantment> POTENCY_WAND_ENCHANT = ENCHANTMENTS.register("potency_enchant",
            () -> new PotencyEnchantment(Enchantment.Rarity.UNCOMMON, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> FORCE_WAND_ENCHANT = ENCHANTMENTS.register("force_enchant",
            () -> new ForceEnchantment(Enchantment.Rarity.UNCOMMON, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> COLLECTING_WAND_ENCHANT = ENCHANTMENTS.register("collecting_enchant",
            () -> new CollectingEnchantment(Enchantment.Rarity.UNCOMMON, WANDS, EquipmentSlot.MAINHAND));
    public static RegistryObject<Enchantment> QUICK_CAST_WAND_ENCHANT = ENCHANTMENTS.register("quick_cast_enchant",
            () -> new QuickCastEnchantment(Enchantment.Rarity.UNCOMMON, WANDS, EquipmentSlot.MAINHAND));


    /**
     * Charm enchantments, all UNCOMMON, with OFFHAND as their only slot rather than MAINHAND.
     * Names again differ from fields: MENTAL_REGEN_CHARM_ENCHANT is mental_regen_enchant and
     * LINGERING_CHARM_ENCHANT is lingering_effect_enchant.
     */
    public static RegistryObject<Enchantment> MENTAL_FORTITUDE_CHARM_ENCHANT = ENCHANTMENTS.register("mental_fortitude_enchant",
            () -> new MentalFortitudeEnchantment(Enchantment.Rarity.UNCOMMON, CHARMS, EquipmentSlot.OFFHAND));
    public static RegistryObject<Enchantment> MENTAL_REGEN_CHARM_ENCHANT = ENCHANTMENTS.register("mental_regen_enchant",
            () -> new MentalRegenerationEnchantment(Enchantment.Rarity.UNCOMMON, CHARMS, EquipmentSlot.OFFHAND));
    public static RegistryObject<Enchantment> LINGERING_CHARM_ENCHANT = ENCHANTMENTS.register("lingering_effect_enchant",
            () -> new LingeringEnchantment(Enchantment.Rarity.UNCOMMON, CHARMS, EquipmentSlot.OFFHAND));
    public static RegistryObject<Enchantment> POTENT_POTENCY_CHARM_ENCHANT = ENCHANTMENTS.register("potent_potency_enchant",
            () -> new PotentPotencyEnchantment(Enchantment.Rarity.UNCOMMON, CHARMS, EquipmentSlot.OFFHAND));

    /**
     * Must run during mod construction, before registry events fire; if the register is attached
     * later, none of these nineteen enchantments exist and every get() above throws.
     */
    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
