// Stand-in for Forge's ForgeRegistry: registered entries by id, and ids by entry.
package net.minecraftforge.registries;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    public final String name;
    private final BiMap<ResourceLocation, T> entries = HashBiMap.create();

    public ForgeRegistry(String name) {
        this.name = name;
    }

    /**
     * Accepts entries at any time, unlike Forge, which rejects registration once the registry is
     * locked.
     */
    public synchronized void register(ResourceLocation id, T value) {
        entries.put(id, value);
    }

    @Nullable
    public synchronized T getValue(ResourceLocation id) {
        return entries.get(id);
    }

    @Nullable
    public synchronized ResourceLocation getKey(T value) {
        return entries.inverse().get(value);
    }

    public synchronized Map<ResourceLocation, T> getEntries() {
        return Map.copyOf(entries);
    }
}
