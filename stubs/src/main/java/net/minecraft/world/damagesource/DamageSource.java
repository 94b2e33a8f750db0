// Stand-in for Minecraft's DamageSource: a damage type and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public record DamageSource(Holder<DamageType> typeHolder, @Nullable Entity causingEntity) {
    public @Nullable Entity getEntity() { return causingEntity; }
}
