// Stand-in for NeoForge's DeferredHolder: a registry entry that is bound when its registry is filled.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    /**
     * Only this stub's DeferredRegister sets this; NeoForge looks the value up in the registry.
     */
    void bind(T value) { this.value = value; }

    @Override
    public T get() {
        if (value == null) throw new IllegalStateException("Registry entry not present: " + key.location());
        return value;
    }

    @Override
    public R value() { return get(); }

    @Override
    public boolean is(ResourceKey<R> key) { return this.key == key; }

    public ResourceKey<R> getKey() { return key; }

    public ResourceLocation getId() { return key.location(); }
}
