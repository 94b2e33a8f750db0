// Stand-in for Minecraft's AbstractHorse: tamed state and owner.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractHorse extends LivingEntity implements OwnableEntity {
    private boolean tamed;
    private @Nullable UUID owner;

    protected AbstractHorse(Level level) {
        super(null, level);
    }

    public boolean isTamed() { return tamed; }

    public void setTamed(boolean tamed) { this.tamed = tamed; }

    @Override
    public @Nullable UUID getOwnerUUID() { return owner; }

    public void setOwnerUUID(@Nullable UUID owner) { this.owner = owner; }
}
