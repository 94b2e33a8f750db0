// Stand-in for Minecraft's RegistryAccess: the data-driven registries of a world, then the built-in ones.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    /**
     * Minecraft's registry access has no add; here add replaces any registry under the same key.
     */
    public <E> RegistryAccess add(Registry<E> registry) {
        registries.put(registry.key(), registry);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> registry = registries.getOrDefault(key, BuiltInRegistries.REGISTRY.get(key));
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return (Registry<E>) registry;
    }
}
