// Stand-in for Minecraft's Tiers, holding only what FizzleMod uses.
package net.minecraft.world.item;

/**
 * Carries no speed, enchantment value or repair item, which Minecraft's tiers have.
 */
public enum Tiers implements Tier {
    WOOD(0, 59, 0), STONE(1, 131, 1), IRON(2, 250, 2), DIAMOND(3, 1561, 3), GOLD(0, 32, 0), NETHERITE(4, 2031, 4);

    private final int level;
    private final int uses;
    private final float damage;

    Tiers(int level, int uses, float damage) {
        this.level = level;
        this.uses = uses;
        this.damage = damage;
    }

    @Override
    public float m_6631_() {
        return damage;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public int getUses() {
        return uses;
    }
}
