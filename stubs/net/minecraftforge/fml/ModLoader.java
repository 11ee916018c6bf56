// Stand-in for the part of Forge's mod loader that FizzleMod needs: it constructs the @Mod class, registers its
// subscribers, runs its registries and applies its config. Its main is the start command; it prints what it loaded.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    /** Mob effects first, then enchantments, then items, which may read both while they register. */
    private static final List<ForgeRegistry<?>> REGISTRIES = List.of(ForgeRegistries.MOB_EFFECTS, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.ITEMS);
    private static boolean loaded;

    public static void main(String[] args) {
        load();
        for (ForgeRegistry<?> registry : REGISTRIES) {
            registry.getEntries().keySet().stream().map(Object::toString).sorted()
                    .forEach(id -> System.out.println(registry.name + " " + id));
        }
        for (ModConfig config : ModLoadingContext.get().configs) {
            for (ForgeConfigSpec.ConfigValue<?> value : config.spec().values) {
                System.out.println("config " + config.fileName() + " " + String.join(".", value.path) + " = " + value.get());
            }
        }
    }

    /** Loads the mods on the class path, once per JVM; config files are read from ./config. */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            List<Class<?>> classes = scanClasses();
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            for (Class<?> modClass : classes) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod != null) {
                    ModLoadingContext.get().activeModId = mod.value();
                    modClass.getConstructor().newInstance();
                    for (Class<?> type : classes) {
                        Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                        if (subscriber != null && subscriber.modid().equals(mod.value()) && type.getPackageName().startsWith(modClass.getPackageName())) {
                            MinecraftForge.EVENT_BUS.register(type);
                        }
                    }
                }
            }
            for (ForgeRegistry<?> registry : REGISTRIES) {
                modBus.post(new RegisterEvent(registry));
            }
            applyConfigs(Path.of("config"));
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("The mods could not be loaded", e);
        }
    }

    /** Every class beside META-INF/mods.toml, not yet initialised. */
    private static List<Class<?>> scanClasses() throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** Sets each registered config value that the config's file in the folder holds, where that file exists. */
    @SuppressWarnings("unchecked")
    public static void applyConfigs(Path folder) throws IOException {
        for (ModConfig config : ModLoadingContext.get().configs) {
            // Every config type is read from this one folder here, while Forge keeps server
            // configs in each world's serverconfig folder.
            Path file = folder.resolve(config.fileName());
            // A missing file is not created here, while Forge writes one that holds the defaults.
            if (Files.exists(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    Config values = new TomlParser().parse(reader);
                    for (ForgeConfigSpec.ConfigValue<?> value : config.spec().values) {
                        // Values are set here without type or range checks, while Forge's spec
                        // corrects invalid ones.
                        if (values.contains(value.path)) {
                            ((ForgeConfigSpec.ConfigValue<Object>) value).set(values.get(value.path));
                        }
                    }
                }
            }
        }
    }
}
