package com.calrolix.fizzlemod;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** The tests' one helper: the mod loaded by the loader, and the game's own steps that the tests take. */
public final class Game {
    static {
        // The mod loads once, the first time any test uses this class.
        ModLoader.load();
    }

    public static ServerLevel level() {
        return new ServerLevel();
    }

    /** A server player at the place, facing the yaw (0 looks along +z), holding the stacks in its hands. */
    public static ServerPlayer player(ServerLevel level, double x, double z, float yRot, ItemStack main, ItemStack off) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(x, 0, z);
        player.yRot = yRot;
        player.setItemInHand(InteractionHand.MAIN_HAND, main);
        player.setItemInHand(InteractionHand.OFF_HAND, off);
        // The player joins the level only after its hands are filled.
        level.m_7967_(player);
        return player;
    }

    public static LivingEntity mob(Level level, double x, double z) {
        LivingEntity mob = new LivingEntity(EntityType.MOB, level);
        mob.m_6034_(x, 0, z);
        level.m_7967_(mob);
        return mob;
    }

    /** A stack of the item, enchanted with each (enchantment, level) pair given after it. */
    public static ItemStack stack(RegistryObject<? extends Item> item, Object... enchantments) {
        ItemStack stack = new ItemStack(item.get());
        // Arguments come in (enchantment, level) pairs. An odd count fails on the missing level,
        // and a level that is not an Integer fails the cast.
        for (int i = 0; i < enchantments.length; i += 2) {
            stack.enchant(((RegistryObject<Enchantment>) enchantments[i]).get(), (Integer) enchantments[i + 1]);
        }
        return stack;
    }

    public static void tick(Level level, int times) {
        for (int i = 0; i < times; i++) {
            level.tick();
        }
    }

    /** A right click with the main hand, after a tick that arms a wand; then the level ticks until the throw has landed. */
    public static void cast(Player player) {
        player.m_8119_();
        // The right click always uses the main hand.
        player.m_21205_().m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
        // The loop stops as soon as no projectile is left, or after 20 ticks at most, even if one
        // is still flying.
        for (int i = 0; i < 20 && player.f_19853_.entities.stream().anyMatch(Projectile.class::isInstance); i++) {
            player.f_19853_.tick();
        }
    }

    /** A melee hit as the game runs it: the target is hurt, then the held item and each of its enchantments act. */
    public static void hit(LivingEntity attacker, LivingEntity target, float damage) {
        ItemStack stack = attacker.m_21205_();
        // A player hits with a player damage source; any other attacker gets a plain one.
        target.m_6469_(attacker instanceof Player player ? DamageSource.m_19344_(player) : new DamageSource(attacker), damage);
        // An empty hand neither uses an item nor runs any enchantment.
        if (!stack.m_41619_()) {
            stack.m_41720_().m_7579_(stack, target, attacker);
            enchantmentsAct(attacker, target, stack);
        }
    }

    /** After a hit, each enchantment on a stack the attacker holds acts on the target. */
    public static void enchantmentsAct(LivingEntity attacker, LivingEntity target, ItemStack stack) {
        // Every registered enchantment is checked; those at level 0 on the stack are skipped.
        ForgeRegistries.ENCHANTMENTS.getEntries().values().forEach(enchantment -> {
            int level = EnchantmentHelper.getTagEnchantmentLevel(enchantment, stack);
            if (level > 0) {
                enchantment.m_7677_(attacker, target, level);
            }
        });
    }

    /** Eating as the game runs it: the use starts, and finishes once the use duration has passed. */
    public static ItemStack eat(Player player) {
        ItemStack stack = player.m_21205_();
        stack.m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
        // The player ticks once for each tick of the use duration before the use finishes.
        for (int i = 0; i < stack.m_41720_().m_8105_(stack); i++) {
            player.m_8119_();
        }
        // The stack returned is what remains in the hand after eating.
        return stack.m_41720_().m_5922_(stack, player.f_19853_, player);
    }

    public static <T extends Entity> List<T> entities(Level level, Class<T> type) {
        // Entities come back in the order they joined the level.
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
