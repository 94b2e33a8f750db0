// Stand-in for Minecraft's CompoundTag: named values, with the game's defaults for missing ones.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    /**
     * Values are boxed Java objects rather than tags, and only boolean and long accessors exist.
     */
    private final Map<String, Object> values = new HashMap<>();

    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }

    public long getLong(String key) { return values.get(key) instanceof Long l ? l : 0L; }

    public void putBoolean(String key, boolean value) { values.put(key, value); }

    public void putLong(String key, long value) { values.put(key, value); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }
}
