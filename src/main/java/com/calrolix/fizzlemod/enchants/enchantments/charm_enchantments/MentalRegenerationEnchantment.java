/*
 * Declares a charm enchantment whose static tick method, while a CharmItem carrying it is in the
 * m_21206_ stack, calls m_6756_(2) on the player at a fixed interval. The enchantment level acts
 * as a ceiling on f_36078_, and a per-player countdown in timers spaces the calls out.
 */
package com.calrolix.fizzlemod.enchants.enchantments.charm_enchantments;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.item.items.CharmItem;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class MentalRegenerationEnchantment extends Enchantment {
    /**
     * One countdown per player ticked through this method.
     */
    private static final Map<Player, Integer> timers = new WeakHashMap<>();

    public MentalRegenerationEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        return 1 + 10 * (level - 1);
    }

    @Override
    public int m_6175_(int level) {
        // Calls the inherited m_6183_ rather than this class's override, then adds 50.
        return super.m_6183_(level) + 50;
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    public static void tick(Player player) {
        ItemStack stack = player.m_21206_();

        // With an empty stack or a non-charm item, the player's countdown is left frozen where it
        // was.
        if (!stack.m_41619_() && stack.m_41720_() instanceof CharmItem) {
            int mr = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.MENTAL_REGEN_CHARM_ENCHANT.get(), stack);
            if (mr > 0) {
                // At level 3 this runs only while f_36078_ is 0, 1 or 2, and the countdown pauses
                // at other values.
                if (player.f_36078_ < mr) {
                    // A player with no entry starts at 0, so the first qualifying tick fires at
                    // once.
                    int timer = timers.getOrDefault(player, 0);
                    if (timer <= 0) {
                        player.m_6756_(2);
                        timer = 60;
                    }
                    // Firing sets 60 and stores 59, so the next call to fire comes on the 60th
                    // qualifying tick.
                    timers.put(player, timer - 1);
                }
            }
        }
    }
}
