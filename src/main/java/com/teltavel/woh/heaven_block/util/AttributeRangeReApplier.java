/*
 * Raises the upper bound of every registered ranged attribute to Double.MAX_VALUE by writing
 * RangedAttribute's private maxValue field through reflection, so large values set later are not
 * clamped down.
 */
package com.teltavel.woh.heaven_block.util;

import java.lang.reflect.Field;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;

public class AttributeRangeReApplier {
    public static void run() {
        // Values the mod sets (e.g. the Hebium chestplate's infinite MAX_ABSORPTION) must not be clamped
        try {
            // If the field is missing or access is refused, run() fails with IllegalStateException
            // rather than skipping the attributes.
            Field maxValue = RangedAttribute.class.getDeclaredField("maxValue");
            maxValue.setAccessible(true);
            for (Attribute attribute : BuiltInRegistries.ATTRIBUTE) {
                // Attributes that are not RangedAttribute are left alone. The minimum is
                // untouched, and attributes registered after this call keep their own maximum.
                if (attribute instanceof RangedAttribute) maxValue.setDouble(attribute, Double.MAX_VALUE);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
