// Stand-in for Minecraft's LivingEntity: health, absorption, attributes, effects, the damage order and eating.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health, absorption;
    private int arrowCount, stingerCount;
    private boolean dead;
    private Vec3 deltaMovement = Vec3.ZERO;
    public int removeArrowTime, removeStingerTime;

    protected LivingEntity(@Nullable EntityType<?> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = type == null ? defaultAttributes().build() : DefaultAttributes.SUPPLIERS.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes registered for " + type);
        attributes = supplier.createInstances();
        health = getMaxHealth();
    }

    /**
     * Only five attributes here; the game's living entities get many more, such as knockback
     * resistance.
     */
    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS).add(Attributes.MAX_ABSORPTION);
    }

    /** The attributes of an entity made without a registered type. */
    protected AttributeSupplier.Builder defaultAttributes() { return createLivingAttributes(); }

    public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }

    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.get(attribute).getValue(); }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = (float) Math.max(0, Math.min(health, getMaxHealth())); }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

    public float getAbsorptionAmount() { return absorption; }

    public void setAbsorptionAmount(float amount) {
        absorption = (float) Math.max(0, Math.min(amount, getAttributeValue(Attributes.MAX_ABSORPTION)));
    }

    public boolean isDeadOrDying() { return health <= 0; }

    @Override
    public boolean isAlive() { return !dead && health > 0; }

    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        // A weaker or no-longer effect is refused and a stronger one replaces the old outright,
        // with no effect events; the game may keep the old one hidden beneath it.
        if (old != null && (effect.getAmplifier() < old.getAmplifier()
                || effect.getAmplifier() == old.getAmplifier() && effect.getDuration() <= old.getDuration())) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) { return effects.remove(effect) != null; }

    public boolean removeAllEffects() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }

    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    public int getArrowCount() { return arrowCount; }

    public void setArrowCount(int count) { arrowCount = count; }

    public int getStingerCount() { return stingerCount; }

    public void setStingerCount(int count) { stingerCount = count; }

    /** No attacker is recorded here, so there is nothing to forget. */
    public void setLastHurtByMob(@Nullable LivingEntity mob) {
    }

    /**
     * Empty here; the game records the player, for experience drops among other uses.
     */
    public void setLastHurtByPlayer(@Nullable Player player) {
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void knockback(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        if (strength <= 0 || length == 0) return;
        // Upward speed is always 0.4 here, with no knockback resistance or knockback event; in the
        // game it depends on being on the ground.
        deltaMovement = new Vec3(deltaMovement.x / 2 - x / length * strength, 0.4, deltaMovement.z / 2 - z / length * strength);
    }

    public boolean canDisableShield() { return false; }

    /**
     * Always empty here; the game returns the stack held in that hand.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return ItemStack.EMPTY; }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public boolean hasInfiniteMaterials() { return false; }

    /** The game's damage order: incoming event, hurt cooldown, damage event, absorption, health, death. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (dead || isDeadOrDying()) return false;
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        // Any hit in the first half of the cooldown is refused here; the game lets a bigger hit
        // through for the difference.
        if (incoming.isCanceled() || invulnerableTime > 10) return false;
        // No armor, enchantment or resistance reduction applies before this event, unlike in the
        // game.
        float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, incoming.getAmount())).getNewDamage();
        float absorbed = Math.min(damage, absorption);
        setAbsorptionAmount(absorption - absorbed);
        if (damage - absorbed != 0) setHealth(health - (damage - absorbed));
        invulnerableTime = 20;
        if (isDeadOrDying() && !NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) dead = true;
        return true;
    }

    public final ItemStack eat(Level level, ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        return food != null ? eat(level, stack, food) : stack;
    }

    public ItemStack eat(Level level, ItemStack stack, FoodProperties food) {
        for (FoodProperties.PossibleEffect effect : food.effects()) {
            // The roll uses Math.random, not the entity's random, and no eating sound or game
            // event follows.
            if (Math.random() < effect.probability()) addEffect(effect.effect());
        }
        stack.consume(1, this);
        return stack;
    }

    @Override
    protected void baseTick() {
        super.baseTick();
        // Effects only count down here; the game also applies their per-tick action, such as
        // poison damage, and fires an expiry event.
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
            if (!effect.tick()) effects.remove(effect.getEffect());
        }
    }
}
