/*
 * Declares a wand enchantment whose static retrieveDrops moves every item entity and experience
 * orb near a thrown entity to the owner's position. Both kinds of entity are gathered from one
 * shared box around the thrown entity, and the moves happen only for a Player owner whose level
 * has f_46443_ false.
 */
package com.calrolix.fizzlemod.enchants.enchantments.secondary_wand_enchantments;

import com.calrolix.fizzlemod.entities.ThrowableEntity;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.phys.AABB;

public class CollectingEnchantment extends Enchantment {

    public CollectingEnchantment(Rarity rarity, EnchantmentCategory catagory, EquipmentSlot... equipmentSlots) {
        super(rarity, catagory, equipmentSlots);
    }

    @Override
    public int m_6183_(int level) {
        return 1 + 10 * (level - 1);
    }

    @Override
    public int m_6586_() {
        return 1;
    }

    public static void retrieveDrops(ThrowableEntity throwableEntity, Entity owner) {
        // A single box is built once so that items and orbs are searched over exactly the same
        // area.
        AABB aabb = throwableEntity.m_20191_().m_82400_(2.0D);
        // The lists are gathered before the owner is checked, so the search runs even when nothing
        // will be moved.
        List<ItemEntity> itemEntities = throwableEntity.f_19853_.m_45976_(ItemEntity.class, aabb);
        List<ExperienceOrb> orbEntities = throwableEntity.f_19853_.m_45976_(ExperienceOrb.class, aabb);

        // Any owner that is not a Player, including null, leaves every found entity where it is.
        if (owner instanceof Player player) {
            // Moves happen only when the owner's level has f_46443_ false.
            if (!player.f_19853_.f_46443_) {
                if (!itemEntities.isEmpty()) {
                    int max = itemEntities.size();
                    for (int r = 0; r < max; r++) {
                        ItemEntity item = itemEntities.get(r);
                        // Items are teleported to the owner's position.
                        item.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                    }
                }
                // Orbs are handled after items and sent to the same three coordinates of the
                // owner.
                if (!orbEntities.isEmpty()) {
                    int max = orbEntities.size();
                    for (int r = 0; r < max; r++) {
                        ExperienceOrb orb = orbEntities.get(r);
                        orb.m_6021_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                    }
                }
            }
        }
    }
}
