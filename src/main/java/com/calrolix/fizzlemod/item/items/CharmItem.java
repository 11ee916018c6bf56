/*
 * Defines a tiered melee item whose main-hand damage is its base value plus the tier's m_6631_
 * bonus, with an attack speed fixed per instance. It also carries an atkBonus, shown in its
 * tooltip and returned by getAtkBonus. The attribute map is built once in the constructor and
 * returned only for the main-hand slot. Each hit costs one durability, the item answers the
 * default sword tool actions, and m_41475_ returns true for the registered netherite charm.
 */
package com.calrolix.fizzlemod.item.items;

import com.calrolix.fizzlemod.item.ModItems;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

public class CharmItem extends TieredItem implements Vanishable {
    private final int atkBonus;
    private final float attackDamage;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public CharmItem(Tier tier, int attackDamage, float speed, Properties properties, int atkBonus) {
        super(tier, properties);
        this.atkBonus = atkBonus;
        // The tier bonus is added once here, so getDamage and the damage attribute report the same
        // total.
        this.attackDamage = attackDamage + tier.m_6631_();
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // One immutable map is shared by every stack of this item. The base item's f_41374_ and
        // f_41375_ ids tag the damage and speed modifiers.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", speed, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.fizzlemod.charm.disc1").m_130940_(ChatFormatting.GOLD));
        tooltip.add(Component.m_237115_("item.fizzlemod.charm.disc2").m_130940_(ChatFormatting.GRAY));
        // The atkBonus number is appended as text after the disc3 line, and both parts are styled
        // dark green.
        tooltip.add(Component.m_237115_("item.fizzlemod.charm.disc3").m_130940_(ChatFormatting.DARK_GREEN).m_130946_("" + atkBonus).m_130940_(ChatFormatting.DARK_GREEN));
        super.m_7373_(stack, level, tooltip, flag);
    }

    public float getDamage() {
        return attackDamage;
    }

    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // Costs one durability per hit. The callback passes MAINHAND to m_21166_ on the entity it
        // receives, and the method always returns true.
        itemStack.m_41622_(1, attacker, (entity) -> {
            entity.m_21166_(EquipmentSlot.MAINHAND);
        });
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Any slot other than the main hand gets the parent's result, so a charm held in the
        // offhand adds none of this damage or speed.
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.m_7167_(slot);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public boolean m_41475_() {
        // Compares against the registered instance, so it relies on item registration having
        // completed. Only the netherite charm forces true, and all other charms keep the parent's
        // answer.
        if (this == ModItems.NETHERITE_CHARM.get()) {
            return true;
        }
        return super.m_41475_();
    }

    public int getAtkBonus() {
        return atkBonus;
    }
}
