// Stand-in for Minecraft's Entity: position, size, fire, air, persistent data and the tick.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private float yRot;
    private int remainingFireTicks, ticksFrozen, airSupply = 300;
    protected float width = 0.6F, height = 1.8F;
    public int invulnerableTime, tickCount;
    public float fallDistance;

    protected Entity(@Nullable EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // A null type is allowed here and keeps the default size; in the game every entity has a
        // type.
        if (type != null) {
            width = type.width;
            height = type.height;
        }
    }

    public @Nullable EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public CompoundTag getPersistentData() { return persistentData; }

    public UUID getUUID() { return uuid; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Vec3 position() { return position; }

    public double getX() { return position.x; }

    public double getY() { return position.y; }

    public double getZ() { return position.z; }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY()), (int) Math.floor(getZ()));
    }

    public AABB getBoundingBox() {
        return new AABB(getX() - width / 2, getY(), getZ() - width / 2, getX() + width / 2, getY() + height, getZ() + width / 2);
    }

    public double distanceToSqr(Entity other) {
        double dx = getX() - other.getX(), dy = getY() - other.getY(), dz = getZ() - other.getZ();
        return dx * dx + dy * dy + dz * dz;
    }

    public float getEyeHeight() { return height * 0.85F; }

    public float getYRot() { return yRot; }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }

    public void clearFire() { setRemainingFireTicks(0); }

    public void extinguishFire() { clearFire(); }

    public int getTicksFrozen() { return ticksFrozen; }

    public void setTicksFrozen(int ticks) { ticksFrozen = ticks; }

    public int getAirSupply() { return airSupply; }

    public void setAirSupply(int air) { airSupply = air; }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, position, 0, false); }

    public boolean hurt(DamageSource source, float amount) { return false; }

    /**
     * Always true, since nothing here removes an entity; the game gives false once it is removed.
     */
    public boolean isAlive() { return true; }

    /** The level's tick of this entity: EntityTickEvent.Pre, then the entity's own tick unless it was cancelled. */
    public void tick() {
        if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(this)).isCanceled()) baseTick();
    }

    /**
     * Only the tick count, hurt cooldown and fire timer advance here; the game's base tick does
     * much more, such as hurting a burning entity.
     */
    protected void baseTick() {
        tickCount++;
        if (invulnerableTime > 0) invulnerableTime--;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }
}
