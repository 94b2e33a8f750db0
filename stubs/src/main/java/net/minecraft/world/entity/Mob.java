// Stand-in for Minecraft's Mob: the living entities that spawn eggs make.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Mob extends LivingEntity {
    protected Mob(@Nullable EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
