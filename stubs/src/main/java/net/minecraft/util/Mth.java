// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    /**
     * Exact here; the game reads a sine table.
     */
    public static float sin(float value) { return (float) Math.sin(value); }

    public static float cos(float value) { return (float) Math.cos(value); }

    public static double clamp(double value, double min, double max) { return Math.max(min, Math.min(max, value)); }
}
