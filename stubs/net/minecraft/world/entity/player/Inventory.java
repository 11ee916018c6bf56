// Stand-in for Minecraft's Inventory, holding only what FizzleMod uses: the main slots, the selected one and the off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public ItemStack offhand = ItemStack.EMPTY;
    public int selected;

    /** Puts the stack in the first empty slot; false when there is none. */
    public boolean m_36054_(ItemStack stack) {
        for (int slot = 0; slot < items.size(); slot++) {
            if (items.get(slot).m_41619_()) {
                items.set(slot, stack);
                return true;
            }
        }
        return false;
    }
}
