// Stand-in for Minecraft's SoundEvents, holding only what FizzleMod uses.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12553_ = new SoundEvent();
    public static final SoundEvent f_11857_ = new SoundEvent();
    public static final SoundEvent f_12275_ = new SoundEvent();
    public static final SoundEvent f_11913_ = new SoundEvent();
}
