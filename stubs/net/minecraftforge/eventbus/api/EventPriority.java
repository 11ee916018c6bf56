// Stand-in for Forge's EventPriority: handlers run from the highest to the lowest.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
