// Stand-in for Minecraft's Level: the entities of a world and its registries; sounds are not played here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public abstract class Level implements BlockGetter {
    /**
     * Shared by every Level and holding only two damage types and the listed enchantments, unlike
     * a Minecraft level's full registries.
     */
    private static final RegistryAccess REGISTRIES = createRegistries();
    private final boolean isClientSide;
    private final List<Entity> entities = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    private static RegistryAccess createRegistries() {
        Registry<DamageType> damageTypes = new Registry<>(Registries.DAMAGE_TYPE);
        damageTypes.register(DamageTypes.GENERIC_KILL, new DamageType("genericKill"));
        damageTypes.register(DamageTypes.PLAYER_ATTACK, new DamageType("player"));
        Registry<Enchantment> enchantments = new Registry<>(Registries.ENCHANTMENT);
        Enchantments.ALL.forEach(key -> enchantments.register(key, new Enchantment()));
        return new RegistryAccess().add(damageTypes).add(enchantments);
    }

    public boolean isClientSide() { return isClientSide; }

    public RegistryAccess registryAccess() { return REGISTRIES; }

    public boolean addFreshEntity(Entity entity) { return !entities.contains(entity) && entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        // Spectators are included here; Minecraft's two-argument overload leaves them out.
        return entities.stream().filter(e -> type.isInstance(e) && e.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void playSound(@Nullable Entity entity, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }

    public void playLocalSound(Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }
}
