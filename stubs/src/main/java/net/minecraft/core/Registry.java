// Stand-in for Minecraft's Registry: ids to values, in the order they were registered.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps no numeric ids or tags, unlike Minecraft's registries.
 */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceKey<T>> keyByValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return registry.register(ResourceKey.create(registry.key, id), value);
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registerForHolder(registry, id, value);
        return value;
    }

    /**
     * Never frozen, so registering works at any time, whereas Minecraft throws when adding to a
     * frozen registry.
     */
    public Holder.Reference<T> register(ResourceKey<T> id, T value) {
        if (byKey.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        Holder.Reference<T> holder = new Holder.Reference<>(id, value);
        byKey.put(id, holder);
        keyByValue.put(value, id);
        return holder;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> id) {
        Holder.Reference<T> holder = byKey.get(id);
        if (holder == null) throw new IllegalStateException("Missing key in " + key + ": " + id);
        return holder;
    }

    public ResourceLocation getKey(T value) {
        ResourceKey<T> id = keyByValue.get(value);
        return id == null ? null : id.location();
    }

    @Override
    public Iterator<T> iterator() { return byKey.values().stream().map(Holder::value).iterator(); }
}
