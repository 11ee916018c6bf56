// Stand-in for Minecraft's ItemStack (with Forge's serializeNBT): an item with a count and a tag holding damage and enchantments.
package net.minecraft.world.item;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null, 0);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    @Nullable
    public CompoundTag getTag() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public int getDamageValue() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    /** Enchants the stack: the level is kept in the tag under the enchantment's registry id. */
    public void enchant(Enchantment enchantment, int level) {
        CompoundTag enchantments = m_41784_().m_128469_("Enchantments");
        enchantments.m_128405_(ForgeRegistries.ENCHANTMENTS.getKey(enchantment).toString(), level);
        tag.m_128365_("Enchantments", enchantments);
    }

    /** Adds damage; true once the stack has used up its durability. */
    public boolean m_220157_(int amount, RandomSource random, @Nullable ServerPlayer player) {
        if (m_41619_() || item.maxDamage <= 0) {
            return false;
        }
        // The random source and Unbreaking are ignored here; Minecraft may skip points of damage
        // by the Unbreaking level.
        int damage = getDamageValue() + amount;
        m_41784_().m_128405_("Damage", damage);
        return damage >= item.maxDamage;
    }

    /** Damages the stack unless the entity is a creative player; a broken stack is used up. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!(entity instanceof Player player && player.m_150110_().f_35937_) && m_220157_(amount, entity.m_217043_(), null)) {
            onBroken.accept(entity);
            m_41774_(1);
            m_41784_().m_128405_("Damage", 0);
        }
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.putString("id", m_41619_() ? "minecraft:air" : String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        nbt.m_128405_("Count", count);
        if (tag != null) {
            nbt.m_128365_("tag", tag.copy());
        }
        return nbt;
    }

    /** Reads a stack written by serializeNBT, finding its item by registry id. */
    public static ItemStack m_41712_(CompoundTag nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.getString("id")));
        if (item == null) {
            return EMPTY;
        }
        ItemStack stack = new ItemStack(item, nbt.m_128451_("Count"));
        if (nbt.m_128441_("tag")) {
            stack.tag = nbt.m_128469_("tag").copy();
        }
        return stack;
    }
}
