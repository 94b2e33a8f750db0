// Stand-in for Minecraft's Holder: a value, possibly bound to a registry key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    default boolean is(ResourceKey<T> key) { return false; }

    static <T> Holder<T> direct(T value) { return () -> value; }

    /**
     * Unlike Minecraft's, this reference has no tags and no separate binding step.
     */
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        @Override
        public T value() { return value; }

        @Override
        public boolean is(ResourceKey<T> key) { return this.key == key; }
    }
}
