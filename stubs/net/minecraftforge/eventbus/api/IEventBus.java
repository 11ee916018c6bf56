// Stand-in for Forge's IEventBus, holding only what FizzleMod and the loader use.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** Registers a class's static handlers, or an object's own handlers. */
    void register(Object target);

    boolean post(Event event);
}
