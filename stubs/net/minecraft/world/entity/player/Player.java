// Stand-in for Minecraft's Player, holding only what FizzleMod uses: experience, abilities and the inventory.
package net.minecraft.world.entity.player;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/**
 * Its tick posts one Forge player tick event, where Forge posts one at the start and one at the
 * end of a tick, and there are no armour slots to tick.
 */
public class Player extends LivingEntity {
    public int f_36078_;
    public int f_36079_;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();

    public Player(Level level) {
        super(EntityType.MOB, level);
    }

    /** A player's tick is announced on the Forge bus, then each carried stack gets its inventory tick. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(this));
        for (int slot = 0; slot < inventory.items.size(); slot++) {
            ItemStack stack = inventory.items.get(slot);
            if (!stack.m_41619_()) {
                stack.m_41720_().m_6883_(stack, f_19853_, this, slot, slot == inventory.selected);
            }
        }
        if (!inventory.offhand.m_41619_()) {
            inventory.offhand.m_41720_().m_6883_(inventory.offhand, f_19853_, this, 40, false);
        }
    }

    /** Adds experience points (or takes them, when negative); the level follows from the total. */
    public void m_6756_(int points) {
        // The level is recounted from the running total on every call and no fractional progress
        // is kept, unlike Minecraft, which adjusts its progress by each gain.
        f_36079_ = Math.max(0, f_36079_ + points);
        int left = f_36079_;
        f_36078_ = 0;
        while (left >= pointsForNextLevel(f_36078_)) {
            left -= pointsForNextLevel(f_36078_++);
        }
    }

    private static int pointsForNextLevel(int level) {
        return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /** Statistics are not counted here. */
    public void m_36246_(Stats.Stat stat) {
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items.get(inventory.selected) : inventory.offhand;
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.items.set(inventory.selected, stack);
        } else {
            inventory.offhand = stack;
        }
    }
}
