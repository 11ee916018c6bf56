/*
 * Carries soulbound items from one player object to a reborn one. retainDrops pulls every drop
 * with the SOULBOUND enchantment out of the event collection and writes copies into the player's
 * persistent data. transferItems later reads them back, deletes the stored data and gives the
 * stacks to the reborn player. One helper per player lives in the static handlerMap between those
 * calls, and transferItems removes it.
 */
package com.calrolix.fizzlemod.util;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class SoulboundHelper {
    /**
     * Keyed by the player object. An entry is removed when its drops are transferred.
     */
    private static final HashMap<Player, SoulboundHelper> handlerMap = new HashMap<>();
    public static final String soulboundTag = "FizzleSoulboundItems";
    public static final String storedStacksTag = "FizzleStoredStacks";
    public static final String stackTag = "FizzleStack";
    private final Player player;

    public static SoulboundHelper getOrCreateSoulboundHelper(Player player) {
        if (getSoulboundHelper(player) != null) {
            return getSoulboundHelper(player);
        } else {
            return createSoulboundHelper(player);
        }
    }

    @Nullable
    public static SoulboundHelper getSoulboundHelper(Player player) {
        return handlerMap.get(player);
    }

    public static SoulboundHelper createSoulboundHelper(Player player) {
        // This overwrites any existing helper under the same player key.
        SoulboundHelper newHandler = new SoulboundHelper(player);
        handlerMap.put(player, newHandler);
        return newHandler;
    }

    /**
     * This reads the persistent data directly, so it answers true even with no helper in
     * handlerMap, and also after an empty drop set was stored.
     */
    public static boolean hasStoredDrops(Player player) {
        return hasSerializedDrops(player);
    }

    private SoulboundHelper(Player playerIn) {
        this.player = playerIn;
    }

    /**
     * Removes soulbound items from the event drops and stores them on the player.
     */
    public void retainDrops(Collection<ItemEntity> eventDrops) {
        List<ItemEntity> retainedDrops = Lists.newArrayList();
        for (ItemEntity eventDrop : eventDrops) {
            ItemStack item = eventDrop.m_32055_();
            if ((EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.SOULBOUND.get(), item)) > 0) {
                retainedDrops.add(eventDrop);
            }
        }
        // Removal happens after the loop because removing from eventDrops while iterating it would
        // break the iteration.
        retainedDrops.forEach(dropItem -> {
            eventDrops.remove(dropItem);
        });
        this.serializeDrops(retainedDrops);
    }

    private void serializeDrops(Collection<ItemEntity> drops) {
        CompoundTag soulData = new CompoundTag();
        // The count is the input size, while counter only advances for non-null copies. Keys run
        // FizzleStack0, FizzleStack1 and so on, and the new compound replaces any earlier stored
        // set.
        soulData.m_128405_(storedStacksTag, drops.size());
        int counter = 0;
        for (ItemEntity drop : drops) {
            ItemStack stack = drop.m_32055_().m_41777_();
            if (stack != null) {
                //ItemStack转为MBNT数据来存储
                CompoundTag serializedStack = stack.serializeNBT();
                soulData.m_128365_(stackTag + counter, serializedStack);
                counter++;
            }
        }
        player.getPersistentData().m_128365_(soulboundTag, soulData);
    }

    /**
     * Checks if soulbound entries are stored on the player.
     */
    private static boolean hasSerializedDrops(Player player) {
        return player.getPersistentData().m_128441_(soulboundTag);
    }

    private List<ItemStack> deserializeDrops() {
        List<ItemStack> deserialized = Lists.newArrayList();
        CompoundTag soulData = player.getPersistentData().m_128469_(soulboundTag);
        // Walks from count-1 down to 0, so the returned list is in reverse storage order; empty
        // stacks are skipped.
        int counter = soulData.m_128451_(storedStacksTag) - 1;
        for (int c = counter; c >= 0; c--) {
            CompoundTag nbt = soulData.m_128469_(stackTag + c);
            ItemStack stack = ItemStack.m_41712_(nbt);
            if (!stack.m_41619_()) {
                deserialized.add(stack);
            }
            soulData.m_128473_(stackTag + c);
        }
        // Each entry and then the whole soulbound compound are removed, so stored drops can be
        // handed out only once.
        player.getPersistentData().m_128473_(soulboundTag);
        return deserialized;
    }

    /**
     * Adds the stored soulbound items to the reborn player.
     */
    public void transferItems(Player rebornPlayer) {
        List<ItemStack> retainedDrops = deserializeDrops();
        // The map entry is removed before the empty check, so it goes even when nothing was
        // stored.
        handlerMap.remove(player);
        if (retainedDrops.isEmpty()) {
            return;
        }
        for (ItemStack item : retainedDrops) {
            rebornPlayer.m_150109_().m_36054_(item);
        }
    }
}
