// Stand-in for Minecraft's LivingEntity, holding only what FizzleMod uses: health, absorption, effects and hands.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

/**
 * Health, absorption, effects and hands are plain fields here, with none of the armour, hurt
 * invulnerability time or death handling that Minecraft's living entities have.
 */
public class LivingEntity extends Entity {
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health = 20;
    private float absorption;
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
    }

    /** Effects run out as the entity ticks. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Effects only count down in this stub, whereas Minecraft's effect instances also apply
        // their per-tick action, such as poison damage.
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_7292_(MobEffectInstance instance) {
        effects.put(instance.effect, instance);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        return effects.remove(effect) != null;
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return 20;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_6103_() {
        return absorption;
    }

    public void m_7911_(float amount) {
        absorption = Math.max(0, amount);
    }

    /** An attack is announced on the Forge bus; absorption takes the damage before health does. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Whether the posted event was cancelled is ignored here; in Forge a cancelled attack
        // event stops the damage.
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount));
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        m_21153_(health - (amount - absorbed));
        return true;
    }

    /** Pushes the entity away from the direction (x, z). */
    public void m_147240_(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        m_20334_(m_20184_().f_82479_ / 2 - x / length * strength, m_20184_().f_82480_, m_20184_().f_82481_ / 2 - z / length * strength);
    }

    @Override
    public boolean m_6084_() {
        return super.m_6084_() && health > 0;
    }

    public ItemStack m_21205_() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    /** The break animation; not drawn here. */
    public void m_21166_(EquipmentSlot slot) {
    }
}
