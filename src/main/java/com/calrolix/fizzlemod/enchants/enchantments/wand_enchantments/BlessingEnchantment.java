/*
 * Makes a wand enchantment that builds up a custom blessed effect on the player in two ways:
 * striking a living target with a wand that carries it (m_7677_), and the static use call, which
 * also costs experience and wand durability. Both paths read the player's current BLESSED_EFFECT
 * instance and reapply it for 60 * 20 = 1200 ticks one step higher. Both then play a sound whose
 * pitch rises with that step. In use, an effect already at 8 or above is spent instead: a cloud
 * effect runs and the blessed effect is removed.
 */
package com.calrolix.fizzlemod.enchants.enchantments.wand_enchantments;

import com.calrolix.fizzlemod.effect.ModEffects;
import com.calrolix.fizzlemod.enchants.ModEnchantments;
import com.calrolix.fizzlemod.item.items.WandItem;
import com.calrolix.fizzlemod.util.FizzleHelper;

import java.util.Objects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class BlessingEnchantment extends Enchantment {
    public BlessingEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        // Starts at 1 and grows by 10 per level: level 1 gives 1, and level 3 gives 1 + 10 * 2 =
        // 21.
        return 1 + 10 * (level - 1);
    }

    @Override
    public int m_6586_() {
        return 1;
    }


    @Override
    protected boolean m_5975_(Enchantment ench) {
        // Both FizzleHelper checks must pass; the other wand enchantments here apply only
        // compatabilityWandCheck.
        return FizzleHelper.compatabilityWandCheck(ench) && FizzleHelper.compatabilityForceCheck(ench);
    }

    @Override
    public void m_7677_(LivingEntity attacker, Entity target, int level) {
        // Does nothing unless the target is a LivingEntity, the attacker is a Player, and m_41619_
        // is false on the attacker's m_21205_ stack; the super call below runs in every case.
        if (target instanceof LivingEntity && attacker instanceof Player && !attacker.m_21205_().m_41619_()) {
            Player player = (Player) attacker;
            ItemStack mainHand = attacker.m_21205_();

            if (mainHand.m_41720_() instanceof WandItem) {
                // The effect depends on the level stored in the held stack's tag, not on the level
                // argument.
                final int blessed = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.BLESSED_WAND_ENCHANT.get(), mainHand);

                if (blessed > 0) {
                    final int potency = EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.POTENCY_WAND_ENCHANT.get(), mainHand);

                    int blessedEffect = 0;

                    // The amplifier starts at 0, or is one above the existing instance's m_19564_
                    // value (2 becomes 3); m_21023_ has just confirmed that this lookup has
                    // something to return.
                    if (player.m_21023_(ModEffects.BLESSED_EFFECT.get())) {
                        blessedEffect = Objects.requireNonNull(player.m_21124_(ModEffects.BLESSED_EFFECT.get())).m_19564_() + 1;
                    }

                    player.m_7292_(new MobEffectInstance(ModEffects.BLESSED_EFFECT.get(), 60 * 20, blessedEffect));

                    if (potency > 0) {
                        // The roll must not exceed potency * 0.2, so potency 2 gives a threshold
                        // of 0.4, and potency 5 or more gives at least 1.0.
                        if (player.m_217043_().m_188501_() <= potency * 0.2) {
                            player.m_7292_(new MobEffectInstance(ModEffects.BLESSED_EFFECT.get(), 60 * 20, blessedEffect));
                        }
                    }

                    // Pitch rises by 0.1 per amplifier step: amplifier 3 plays at 1.5 + 0.3 = 1.8.
                    player.f_19853_.m_5594_(null, player.m_20097_(), SoundEvents.f_12275_, SoundSource.AMBIENT, 1.5F, 1.5F + (blessedEffect * 0.1f));
                }
            }

        }
        super.m_7677_(attacker, target, level);
    }

    public static void use(Player player) {
        Level level = player.f_19853_;
        ItemStack itemstack = player.m_21205_();
        int xpCost = FizzleHelper.calculateExpCost(6, player);

        // Requires the blessed enchantment on the held stack, level.f_46443_ false, and f_36079_
        // of at least xpCost; otherwise nothing is charged or changed.
        if (EnchantmentHelper.getTagEnchantmentLevel(ModEnchantments.BLESSED_WAND_ENCHANT.get(), itemstack) > 0
                && !level.f_46443_ && player.f_36079_ >= xpCost) {
            player.m_6756_(-xpCost);

            if (player.m_21023_(ModEffects.BLESSED_EFFECT.get())) {
                int blessed = player.m_21124_(ModEffects.BLESSED_EFFECT.get()).m_19564_();

                // At amplifier 8 or more the effect is spent rather than raised, so the next use
                // starts again from amplifier 0.
                if (blessed >= 8) {
                    FizzleHelper.doCloudEffect(player, 1.0f, 200, 10.0f,
                            MobEffects.f_19601_, ParticleTypes.f_123748_);
                    player.m_21195_(ModEffects.BLESSED_EFFECT.get());
                } else {
                    // Below 8 the amplifier goes up by one, for example from 5 to 6, with a new
                    // 1200 tick duration.
                    player.m_7292_(new MobEffectInstance(ModEffects.BLESSED_EFFECT.get(), 60 * 20, blessed + 1));
                }
                // Pitch uses the amplifier read before the increment, so going from 5 to 6 plays
                // at 1.5 + 0.5 = 2.0.
                player.f_19853_.m_5594_(null, player.m_20097_(), SoundEvents.f_12275_, SoundSource.AMBIENT, 1.5F, 1.5F + (blessed * 0.1f));
            } else {
                player.m_7292_(new MobEffectInstance(ModEffects.BLESSED_EFFECT.get(), 60 * 20, 0));
                player.f_19853_.m_5594_(null, player.m_20097_(), SoundEvents.f_12275_, SoundSource.AMBIENT, 1.5F, 1.5F);
            }

            // Durability is charged only when the cast passed its checks, after the effect and
            // sound.
            FizzleHelper.hurtItem(player, itemstack);
        }
    }
}
