// Stand-in for Minecraft's ItemUtils, holding only what FizzleMod uses.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemUtils {
    /** Starts using the item in the hand: the game then finishes the use once its duration has passed. */
    public static InteractionResultHolder<ItemStack> m_150959_(Level level, Player player, InteractionHand hand) {
        // Unlike Minecraft, this stub never starts the player's use.
        return new InteractionResultHolder<>(InteractionResultHolder.Result.CONSUME, player.getItemInHand(hand));
    }
}
