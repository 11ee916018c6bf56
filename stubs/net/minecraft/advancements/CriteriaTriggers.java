// Stand-in for Minecraft's CriteriaTriggers, holding only what FizzleMod uses; advancements do nothing here.
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class CriteriaTriggers {
    public static final ConsumeItemTrigger f_10592_ = new ConsumeItemTrigger();

    public static class ConsumeItemTrigger {
        public void m_23682_(ServerPlayer player, ItemStack stack) {
        }
    }
}
