/*
 * Holds a dying player's drops back and later hands them to the respawned copy of that player,
 * using two static event handlers that share per-player SoulboundHelper storage. retrievalEvent
 * passes the death drop list to the helper, and itemTransferEvent later moves whatever was stored
 * onto the new player, so anything moves only if drops were stored first.
 */
package com.calrolix.fizzlemod.enchants.enchantments;

import com.calrolix.fizzlemod.util.ConfigHandler;
import com.calrolix.fizzlemod.util.SoulboundHelper;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class SoulbindEnchantment extends Enchantment {

    public SoulbindEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        // Cost rises by 10 per level from 1: level 1 gives 1, level 2 gives 11, level 3 gives 21.
        return 1 + 10 * (level - 1);
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    public static void retrievalEvent(LivingDropsEvent event) {
        // Keep soulbound drops back when a player dies
        if (ConfigHandler.SETTINGS.soulbound.get() && event.getEntity() instanceof Player player) {
            // Runs only for players, and only while the config enables soulbound; otherwise the drops
            // pass through untouched.
            SoulboundHelper.getOrCreateSoulboundHelper(player).retainDrops(event.getDrops());
        }
    }

    /**
     * Only clones caused by death are handled, and any other clone is ignored.
     */
    public static void itemTransferEvent(PlayerEvent.Clone event) {
        // Hand the retained drops to the respawned player
        if (event.isWasDeath()) {
            Player oldPlayer = event.getOriginal();
            Player newPlayer = event.getEntity();

            // The old player is checked first because retrievalEvent stored the drops under the
            // entity that died.
            if (SoulboundHelper.hasStoredDrops(oldPlayer)) {
                SoulboundHelper.getOrCreateSoulboundHelper(oldPlayer).transferItems(newPlayer);
            } else if (SoulboundHelper.hasStoredDrops(newPlayer)) {
                SoulboundHelper.getOrCreateSoulboundHelper(newPlayer).transferItems(newPlayer);
            }
        }
    }
}
