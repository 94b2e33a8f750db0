// Stand-in for FML's mod loading: constructs the @Mod class, registers its @EventBusSubscriber classes and posts the load events.
package net.neoforged.fml;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    /** The vanilla content classes, loaded before any mod as the game's bootstrap does. */
    private static final List<String> VANILLA = List.of("net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.item.Items", "net.minecraft.world.item.CreativeModeTabs", "net.minecraft.world.item.enchantment.Enchantments");
    private static ModContainer loaded;

    /** Loads the mod once per JVM (registries are static, as in the game) and returns its container. */
    public static synchronized ModContainer load(String modClassName) throws Exception {
        if (loaded != null) return loaded;
        for (String name : VANILLA) MethodHandles.lookup().ensureInitialized(Class.forName(name));
        Class<?> modClass = Class.forName(modClassName);
        String modId = modClass.getAnnotation(Mod.class).value();
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(modId);
        // Only this exact constructor is accepted; FML also allows other parameter sets, such as
        // one taking Dist.
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        for (Class<?> type : modClasses(modClass)) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // The annotation's Dist list is ignored, so client-only subscribers register too; FML
            // skips those not listing the running side.
            if (subscriber == null || !(subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) continue;
            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY.values()) modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent());
        // Posted unconditionally here; NeoForge fires renderer registration only on the client.
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        modBus.post(new FMLCommonSetupEvent());
        // Each tab is filled once here at load; in the game this event fires whenever tab contents
        // are rebuilt.
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab))));
        }
        modBus.post(new FMLLoadCompleteEvent());
        return loaded = container;
    }

    /** Every class in the mod's own code source (its classes directory or jar). */
    private static List<Class<?>> modClasses(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names = new ArrayList<>();
        if (Files.isDirectory(root)) {
            try (Stream<Path> files = Files.walk(root)) {
                files.map(root::relativize).map(Path::toString).forEach(names::add);
            }
        } else {
            try (JarFile jar = new JarFile(root.toFile())) {
                jar.stream().map(entry -> entry.getName()).forEach(names::add);
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.endsWith("module-info.class")) continue;
            String className = name.substring(0, name.length() - 6).replace('/', '.').replace('\\', '.');
            classes.add(Class.forName(className, false, modClass.getClassLoader()));
        }
        return classes;
    }

    /** Starts the mod named on the command line and prints each creative tab with the ids of what it holds. */
    public static void main(String[] args) throws Exception {
        load(args[0]);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            List<String> ids = new ArrayList<>();
            for (ItemStack stack : tab.getDisplayItems()) ids.add(String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem())));
            System.out.println(BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab) + " (" + ids.size() + "): " + String.join(", ", ids));
        }
    }
}
