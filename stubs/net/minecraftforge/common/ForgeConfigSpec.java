// Stand-in for Forge's ForgeConfigSpec, holding only what FizzleMod uses: values by path, with defaults.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {
    public final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * A dotted name stays one path element here, while Forge splits it into nested keys.
         */
        public BooleanValue define(String name, boolean defaultValue) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            BooleanValue value = new BooleanValue(valuePath, defaultValue);
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> {
        public final List<String> path;
        private T value;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = List.copyOf(path);
            this.value = defaultValue;
        }

        /**
         * This gives the default before any loading, while Forge throws until the config is
         * loaded.
         */
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }
}
