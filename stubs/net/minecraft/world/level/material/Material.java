// Stand-in for Minecraft's Material, holding only what FizzleMod uses and the materials of the stand-in's blocks.
package net.minecraft.world.level.material;

public class Material {
    public static final Material f_76300_ = new Material();
    public static final Material f_76302_ = new Material();
    public static final Material f_76285_ = new Material();
    public static final Material AIR = new Material();
    public static final Material STONE = new Material();
    public static final Material GLASS = new Material();
    public static final Material LEAVES = new Material();
    public static final Material WEB = new Material();
}
