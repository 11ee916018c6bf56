// Stand-in for Minecraft's Tier, holding only what FizzleMod uses, with the level and uses a tier has.
package net.minecraft.world.item;

public interface Tier {
    float m_6631_();

    int getLevel();

    int getUses();
}
