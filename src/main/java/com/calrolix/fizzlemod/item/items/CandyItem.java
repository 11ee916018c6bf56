/*
 * Defines an edible item that applies one configured mob effect for a set time and adds that time
 * onto any copy of the effect already present. Starting use goes through ItemUtils, with a use
 * length of 32 and the EAT animation. When use finishes, m_5922_ works out the duration and
 * applies the effect only when the level's f_46443_ flag is false. It then fires the player's
 * trigger and stat, and shrinks the stack by one unless the player's f_35937_ ability flag is set.
 */
package com.calrolix.fizzlemod.item.items;

import com.calrolix.fizzlemod.enchants.ModEnchantments;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ICapabilityProvider;

public class CandyItem extends Item {
    private final MobEffect effect;
    private final int duration;
    private final int amplifier;

    public CandyItem(Properties properties, MobEffect effect, int durationInSec, int amplifier) {
        super(properties);
        this.effect = effect;
        // Stored in ticks at 20 per second, so 120 seconds becomes 2400.
        this.duration = durationInSec * 20;
        this.amplifier = amplifier;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Tooltip keys are built by adding ".disc1" and ".disc2" to m_5524_, so each candy needs
        // both keys in its language file.
        tooltip.add(Component.m_237115_(this.m_5524_() + ".disc1").m_130940_(ChatFormatting.AQUA));
        tooltip.add(Component.m_237115_(this.m_5524_() + ".disc2").m_130940_(ChatFormatting.AQUA));
        super.m_7373_(stack, level, tooltip, flag);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStack, Level level, LivingEntity livingEntity) {
        // A local copy is used so the lingering doubling never changes the stored field and cannot
        // compound across uses.
        int duration = this.duration;

        // The offhand item must be a CharmItem before its enchantment is checked, so a non-charm
        // carrying the same enchantment gives no bonus.
        if (livingEntity.m_21206_().m_41720_() instanceof CharmItem) {
            // A Lingering charm in the offhand doubles the candy's duration
            if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.LINGERING_CHARM_ENCHANT.get(), livingEntity.m_21206_()) > 0) {
                duration = this.duration * 2;
            }
        }

        if (!level.f_46443_) {
            // Adds the existing instance's m_19557_ value to the new duration. With 600 left, a
            // plain candy gives 2400 + 600 = 3000, and a lingering one 4800 + 600 = 5400. The new
            // instance takes this candy's amplifier, and requireNonNull throws if m_21124_ returns
            // null.
            if (livingEntity.m_21023_(effect)) {
                int dur = Objects.requireNonNull(livingEntity.m_21124_(effect)).m_19557_();
                livingEntity.m_7292_(new MobEffectInstance(effect, duration + dur, amplifier));
            } else {
                livingEntity.m_7292_(new MobEffectInstance(effect, duration, amplifier));
            }
        }

        // Only ServerPlayer instances fire the criteria trigger and award the item-use stat.
        if (livingEntity instanceof ServerPlayer serverplayer) {
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, itemStack);
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        // Entities that are not players never have their stack shrunk.
        if (livingEntity instanceof Player && !((Player) livingEntity).m_150110_().f_35937_) {
            itemStack.m_41774_(1);
        }

        return itemStack;
    }

    public int m_8105_(ItemStack pStack) {
        return 32;
    }

    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.EAT;
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        return ItemUtils.m_150959_(pLevel, pPlayer, pHand);
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return super.initCapabilities(stack, nbt);
    }
}
