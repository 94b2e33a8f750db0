// Stand-in for Minecraft's TamableAnimal: tame state, owner and sitting.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class TamableAnimal extends LivingEntity implements OwnableEntity {
    private boolean tame, inSittingPose, orderedToSit;
    private @Nullable UUID owner;

    protected TamableAnimal(Level level) {
        super(null, level);
    }

    public boolean isTame() { return tame; }

    /**
     * Only stores the tame flag and ignores applyTamingSideEffects, unlike Minecraft, which then
     * runs the taming side effects.
     */
    public void setTame(boolean tame, boolean applyTamingSideEffects) { this.tame = tame; }

    @Override
    public @Nullable UUID getOwnerUUID() { return owner; }

    public void setOwnerUUID(@Nullable UUID owner) { this.owner = owner; }

    public boolean isInSittingPose() { return inSittingPose; }

    public void setInSittingPose(boolean sitting) { inSittingPose = sitting; }

    public boolean isOrderedToSit() { return orderedToSit; }

    public void setOrderedToSit(boolean sit) { orderedToSit = sit; }
}
