/*
 * Implements a tiered, vanishable wand whose casting is gated by a ready flag and a countdown kept
 * in each stack's CompoundTag under the READY and COOLDOWN keys. m_7203_ runs FizzleHelper's wand
 * enchantment hooks only while the flag is set, then clears it. m_6883_ calls runCooldown, which
 * lowers the countdown while the flag is clear and sets the flag again once the count reaches
 * zero. m_7579_ sends hits through FizzleHelper's attack hooks and an off-slot CharmItem, and the
 * other overrides set the mining, drop, tool-action and enchanting rules.
 */
package com.calrolix.fizzlemod.item.items;

import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.item.ModItems;
import com.calrolix.fizzlemod.util.FizzleHelper;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class WandItem extends TieredItem implements Vanishable {

    public static final TagKey<Block> MINEABLE = BlockTags.create(new ResourceLocation("mineable/wand"));
    private final String COOLDOWN = "fizzleWandCD";
    private final String READY = "fizzleWandReady";
    private final float attackDamage;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public WandItem(Tier tier, int attackDamage, float speed, Item.Properties properties) {
        super(tier, properties);
        // The stored damage is the constructor's integer plus the tier's m_6631_() value; for
        // example 3 with a tier giving 2.0 yields 5.0, which feeds both getDamage and the
        // main-hand modifier.
        this.attackDamage = attackDamage + tier.m_6631_();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The ready flag is read from, and cleared on, the tag of the stack returned by
        // player.m_21205_(), not a stack chosen by the hand argument.
        CompoundTag tag = player.m_21205_().m_41784_();
        // Clearing the flag right after the hooks allows one cast per cycle, because runCooldown
        // will not set it again until the stored count has reached zero.
        if (isWandReadyForCasting(tag)) {
            FizzleHelper.useWandEnchantmentCheck(player);
            setReady(tag, false);
        }
        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_6883_(ItemStack itemStack, Level level, Entity entity, int slot, boolean selected) {
        // This runs regardless of slot and selected, so the countdown advances wherever the stack
        // sits whenever this override is called.
        FizzleHelper.tickWandEnchantmentCheck(entity);
        runCooldown(itemStack);
        super.m_6883_(itemStack, level, entity, slot, selected);
    }

    public float getDamage() {
        return this.attackDamage;
    }

    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        FizzleHelper.attackWandEnchantmentCheck(attacker, target);
        // Only a Player whose m_21206_() stack is non-empty and is a CharmItem also gets that
        // charm's own m_7579_ applied to the same target.
        if (!attacker.m_21206_().m_41619_() && attacker instanceof Player player) {
            if (player.m_21206_().m_41720_() instanceof CharmItem charm) {
                charm.m_7579_(player.m_21206_(), target, attacker);
            }
        }

        itemStack.m_41622_(1, attacker, (breaker) -> breaker.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return !player.m_7500_();
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        // Returns 15.0 for the single block that m_8096_ also accepts, 1.5 for the three listed
        // Material values or the BlockTags.f_13035_ tag, and 1.0 for everything else.
        if (state.m_60713_(Blocks.f_50033_)) {
            return 15.0F;
        } else {
            Material material = state.m_60767_();
            return material != Material.f_76300_ && material != Material.f_76302_ && !state.m_204336_(BlockTags.f_13035_) && material != Material.f_76285_ ? 1.0F : 1.5F;
        }
    }

    public boolean m_6813_(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity entity) {
        // Two points of durability are spent only when the state's m_60800_ value at this position
        // is non-zero; the method returns true either way.
        if (state.m_60800_(level, pos) != 0.0D) {
            stack.m_41622_(2, entity, (user) -> user.m_21166_(EquipmentSlot.MAINHAND));
        }

        return true;
    }

    public boolean m_8096_(BlockState state) {
        return state.m_60713_(Blocks.f_50033_);
    }

    @Override
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
        return state.m_204336_(MINEABLE) && TierSortingRegistry.isCorrectTierForDrops(m_43314_(), state);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Two specific vanilla enchantments are allowed at the table only when the stack already
        // carries the breaking wand enchantment. Every other case, including those two without it,
        // falls back to the superclass.
        if ((EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.BREAKING_WAND_ENCHANT.get(), stack) > 0) && enchantment == Enchantments.f_44985_) {
            return true;
        } else if ((EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.BREAKING_WAND_ENCHANT.get(), stack) > 0) && enchantment == Enchantments.f_44987_) {
            return true;
        } else {
            return super.canApplyAtEnchantingTable(stack, enchantment);
        }
    }

    @Override
    public boolean m_41475_() {
        if (this == ModItems.NETHERITE_WAND.get()) {
            return true;
        } else {
            return super.m_41475_();
        }
    }

    private void runCooldown(ItemStack itemStack) {
        int quickcast = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.QUICK_CAST_WAND_ENCHANT.get(), itemStack);
        if (itemStack.m_41720_() instanceof WandItem) {
            CompoundTag tag = itemStack.m_41784_();
            // A ready stack is left untouched, so its count stays frozen until a cast clears the
            // flag. Trace at quick cast 0: after a cast 14 is stored, and fourteen calls bring it
            // to 0. The fifteenth call sets ready, stores 15 and ticks it to 14, so a cycle spans
            // 15 calls, or 10 at level 1 and 7 at level 2.
            if (!isWandReadyForCasting(tag)) {
                if (getCooldown(tag) <= 0) {
                    setReady(tag, true);
                    resetCooldown(tag, quickcast);
                }
                tickCooldown(tag);
            }
        }
    }

    private boolean isWandReadyForCasting(CompoundTag tag) {
        return tag.m_128471_(READY);
    }

    private void setReady(CompoundTag tag, boolean flag) {
        tag.m_128379_(READY, flag);
    }

    private int getCooldown(CompoundTag tag) {
        return tag.m_128451_(COOLDOWN);
    }

    private void tickCooldown(CompoundTag tag) {
        tag.m_128405_(COOLDOWN, (tag.m_128451_(COOLDOWN) - 1));
    }

    private void resetCooldown(CompoundTag tag, int quickcast) {
        int coolDown;
        // Level 1 gives 10 and level 2 gives 7; level 0 and any level above 2 fall through to 15.
        if (quickcast == 1) {
            coolDown = 10;
        } else if (quickcast == 2) {
            coolDown = 7;
        } else {
            coolDown = 15;
        }
        tag.m_128405_(COOLDOWN, coolDown);
    }
}
