// Stand-in for Minecraft's RangedAttribute: values are clamped into [minValue, maxValue].
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.util.Mth;

public class RangedAttribute extends Attribute {
    private final double minValue;
    private final double maxValue;

    /**
     * No range checks here; Minecraft throws if min exceeds max or the default is out of range.
     */
    public RangedAttribute(double defaultValue, double min, double max) {
        super(defaultValue);
        this.minValue = min;
        this.maxValue = max;
    }

    @Override
    public double sanitizeValue(double value) {
        return Double.isNaN(value) ? minValue : Mth.clamp(value, minValue, maxValue);
    }
}
