/*
 * Declares a Forge config spec with a single boolean, the Soulbound Enchantment toggle, which
 * defaults to true under the Enable Enchantments section.
 */
package com.calrolix.fizzlemod.util;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigHandler {
  public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

  /**
   * Static fields initialise in order, so Items defines its entry on BUILDER before spec is built.
   */
  public static final Items SETTINGS = new Items(BUILDER);
  public static final ForgeConfigSpec spec = BUILDER.build();

  public static class Items {

    public final ForgeConfigSpec.BooleanValue soulbound;

    Items(ForgeConfigSpec.Builder builder) {
      builder.push("Enable Enchantments");
      soulbound = builder
          .define("Soulbound Enchantment", true);
      builder.pop();
    }
  }
}
