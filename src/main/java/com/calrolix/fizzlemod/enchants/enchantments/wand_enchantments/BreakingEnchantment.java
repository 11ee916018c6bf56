/*
 * Gives wands a block-breaking spell. The static use call charges experience, conjures a bottle
 * for this enchantment through FizzleHelper, and wears the wand; onHit handles the thrown entity
 * striking something. On a block hit, onHit breaks the block if the currently held wand can
 * harvest it, or if it is glass, except for one excluded block. The block's drops and experience
 * are produced from the player's position rather than at the block, and
 * CollectingEnchantment.retrieveDrops is then given the thrown entity and the player.
 */
package com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments.CollectingEnchantment;
import com.calrolix.fizzlemod.entities.ThrowableEntity;
import com.calrolix.fizzlemod.item.items.WandItem;
import com.calrolix.fizzlemod.util.FizzleHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.GlassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BreakingEnchantment extends Enchantment {
    public BreakingEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        // Level 1 gives 1, level 2 gives 11.
        return 1 + 10 * (level - 1);
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    @Override
    protected boolean m_5975_(Enchantment ench) {
        return FizzleHelper.compatabilityWandCheck(ench);
    }

    public static void use(Player player) {
        Level level = player.f_19853_;
        ItemStack itemstack = player.m_21205_();
        // A base of 2 is passed to calculateExpCost; the result both gates the cast and is the
        // amount deducted.
        int xpCost = FizzleHelper.calculateExpCost(2, player);

        // Requires the enchantment on the held stack, level.f_46443_ false, and f_36079_ of at
        // least xpCost; a failed check charges nothing.
        if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.BREAKING_WAND_ENCHANT.get(), itemstack) > 0
                && !level.f_46443_ && player.f_36079_ >= xpCost) {
            player.m_6756_(-xpCost);

            FizzleHelper.conjureBottle(player, itemstack, ModEnchantments.BREAKING_WAND_ENCHANT.get());

            FizzleHelper.hurtItem(player, itemstack);
        }
    }

    public static void onHit(HitResult result, Player player, ThrowableEntity throwableEntity) {
        // Entity and miss results are ignored; the instanceof test guarantees the BlockHitResult
        // cast below succeeds.
        if (result.m_6662_() == HitResult.Type.BLOCK && result instanceof BlockHitResult) {
            Level level = player.f_19853_;
            BlockPos hitPos = ((BlockHitResult) result).m_82425_();
            BlockState hitState = level.m_8055_(hitPos);
            Block hitBlock = hitState.m_60734_();

            // The wand is read when the projectile lands, so it is whatever the player holds at
            // that moment.
            ItemStack heldStack = player.m_21205_();

            if (heldStack.m_41720_() instanceof WandItem) {
                WandItem wand = (WandItem) heldStack.m_41720_();
                boolean correctTool = wand.isCorrectToolForDrops(heldStack, hitState);

                boolean canHarvest = hitState.m_60734_().canHarvestBlock(hitState, level, hitPos, player);

                // To count as harvestable, a block must pass both the wand's tool check and the
                // block's own harvest check.
                boolean harvestable = canHarvest && correctTool;
                boolean isGlass = hitBlock instanceof GlassBlock;
                // True for every block except the one excluded type, which is never broken.
                boolean breakable = hitBlock != Blocks.f_50085_;

                // Equivalent to breakable && (harvestable || isGlass): glass skips both harvest
                // checks, so a glass block the wand cannot harvest is still broken.
                if ((harvestable && breakable) || (isGlass && breakable)) {
                    // The state is captured before m_46597_ replaces the block, so the calls below
                    // still receive the original block.
                    BlockState blockState = level.m_8055_(hitPos);
                    level.m_5594_(null, hitPos, SoundEvents.f_11913_, SoundSource.BLOCKS,
                            0.1f, player.m_217043_().m_188503_(1) + 0.5f);
                    level.m_46597_(hitPos, Blocks.f_50016_.m_49966_());
                    wand.m_6813_(heldStack, level, blockState, hitPos, player);

                    // Both calls receive the position m_20097_().m_7494_() taken from the player,
                    // not hitPos.
                    blockState.m_60734_().m_6240_(level, player,
                            player.m_20097_().m_7494_(), blockState, null, heldStack);
                    // The cast requires the player's level to be a ServerLevel; the experience
                    // amount comes from getExpDrop using the held stack's tag levels of
                    // Enchantments.f_44987_ and f_44985_.
                    blockState.m_60734_().m_49805_((ServerLevel) level, player.m_20097_().m_7494_(),
                            blockState.m_60734_().getExpDrop(blockState, level, player.m_217043_(), hitPos,
                                    EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44987_, heldStack),
                                    EnchantmentHelper.getTagEnchantmentLevel(Enchantments.f_44985_, heldStack)));

                    // Runs last, after the block has been replaced and its drops and experience
                    // produced.
                    CollectingEnchantment.retrieveDrops(throwableEntity, player);
                }
            }
        }
    }
}
