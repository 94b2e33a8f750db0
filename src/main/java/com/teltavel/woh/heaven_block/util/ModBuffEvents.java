/*
 * Grants buffs, taming and extra lives to pets, foxes and axolotls when a player right-clicks them
 * with one of three items, keeping all progress as keys in each entity's persistent data. A mod
 * food item buffs the target and either tames it or, for an owned pet or any fox or axolotl, sets
 * eatenEGR when the player has isUltimateLifeForm. A mod ingot then sets activatedAOM, and a totem
 * either clears the free-life cooldown or is stored. Only entities with both flags get the
 * healing, stat floors, damage shield and death escapes. The tick handler counts down the hRTR
 * hurt timer and FreeLifeCooldown, which the damage and death handlers set and read.
 */
package com.teltavel.woh.heaven_block.util;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModItems;

import java.util.Objects;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Fox;
import net.minecraft.world.entity.animal.Parrot;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public class ModBuffEvents extends HeavenBlockMod {
	/**
	 * Only forwards the mod event bus and container to the parent constructor; the handlers are
	 * static and live in the nested class.
	 */
	public ModBuffEvents(IEventBus bus, ModContainer container) {
		super(bus, container);
	}

	@EventBusSubscriber
	public static class BuffEvent {
		/**
		 * Makes the player the owner and clears any sit order so the pet follows at once; horses
		 * use their own taming and owner setters.
		 */
		public static void setTamed(Entity entity, Player player) {
			if (entity instanceof TamableAnimal tamable) {
				tamable.setTame(true, false);
				tamable.setOwnerUUID(player.getUUID());
				tamable.setInSittingPose(false);
				tamable.setOrderedToSit(false);
			}
			if (entity instanceof AbstractHorse horse) {
				horse.setTamed(true);
				horse.setOwnerUUID(player.getUUID());
			}
			if (entity instanceof Parrot parrot) {
				parrot.setTame(true, false);
				parrot.setOwnerUUID(player.getUUID());
				parrot.setInSittingPose(false);
				parrot.setOrderedToSit(false);
			}
		}

		/**
		 * True only for an untamed tamable animal, horse or parrot; foxes, axolotls and all other
		 * entities return false, which sends them to the owner-check path in rightClickEntity
		 * instead of the taming path.
		 */
		public static boolean canTame(Entity entity) {
			if (entity instanceof TamableAnimal tamable)
				return !tamable.isTame();
			if (entity instanceof AbstractHorse horse)
				return !horse.isTamed();
			if (entity instanceof Parrot parrot)
				return !parrot.isTame();
			return false;
		}

		/**
		 * Objects.equals makes an entity with no owner compare false instead of throwing.
		 */
		public static boolean isSameUUID(Entity entity, Player player) {
			if (entity instanceof OwnableEntity ownable) {
				return Objects.equals(ownable.getOwnerUUID(), player.getUUID());
			}
			if (entity instanceof Parrot parrot) {
				return Objects.equals(parrot.getOwnerUUID(), player.getUUID());
			}
			return false;
		}

		/**
		 * Gate used by every handler; the handlers then cast to LivingEntity on this check alone.
		 */
		public static boolean canApplyBuff(Entity entity) {
			return entity instanceof OwnableEntity || entity instanceof Fox || entity instanceof Axolotl || entity instanceof Parrot;
		}

		/**
		 * All effects are cleared before any escape check, even when the death is then cancelled,
		 * so a revived entity keeps only the effects a branch below adds back.
		 */
		@SubscribeEvent
		public static void onEntityDeath(LivingDeathEvent event) {
			if (!canApplyBuff(event.getEntity()))
				return;
			LivingEntity entity = event.getEntity();

			entity.removeAllEffects();
			// Only entities with both flags can escape death.
			if (entity.getPersistentData().getBoolean("eatenEGR") && entity.getPersistentData().getBoolean("activatedAOM")) {
				// While the free life is on cooldown, a stored totem is spent instead
				if (entity.getPersistentData().getLong("FreeLifeCooldown") > 0 && entity.getPersistentData().getLong("TotemCount") > 0) {
					// Particles and the totem sound are server-side; the sound runs as a command
					// at permission level 4 with output suppressed.
					if (entity.level() instanceof ServerLevel _level) {
						_level.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, entity.getX(), (entity.getY() + 1), entity.getZ(), 99, 0.5, 0.5, 0.5, 1);
						_level.getServer().getCommands().performPrefixedCommand(
								entity.createCommandSourceStack().withPosition(entity.position()).withPermission(4).withSuppressedOutput(),
								"execute as @p run playsound minecraft:item.totem.use master @s ~ ~ ~ 0.62 1");
					}
					// Cancelling the event keeps the entity alive at 6 health plus 8 absorption,
					// with 1800-tick (90 second) effects replacing the cleared ones.
					event.setCanceled(true);
					entity.setHealth(6f);
					entity.setAbsorptionAmount(8f);
					entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 1800, 1, false, true));
					entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 1800, 3, false, true));
					entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 1800, 0, false, true));
					// Spends one stored totem, and each totem save adds a point of
					// protectionAmount up to 13, which onHurt turns into damage reduction.
					entity.getPersistentData().putLong("TotemCount", entity.getPersistentData().getLong("TotemCount") - 1);
					if (entity.getPersistentData().getLong("protectionAmount") < 13)
						entity.getPersistentData().putLong("protectionAmount", entity.getPersistentData().getLong("protectionAmount") + 1);
				}
				// The free life is ready at a cooldown of 0 or 1. It leaves the entity at 1 health
				// and sets 3601, which the tick handler lowers by one per tick, so the next free
				// life is ready 3600 ticks (three minutes at 20 ticks per second) later.
				if (entity.getPersistentData().getLong("FreeLifeCooldown") <= 1) {
					event.setCanceled(true);
					entity.setHealth(1f);
					entity.getPersistentData().putLong("FreeLifeCooldown", 3601);
				}
			}
		}

		/**
		 * Clamps both counters to zero or more, then lowers hRTR and caps it at 20, the value
		 * onHurt sets.
		 */
		@SubscribeEvent
		public static void onEntityTicking(EntityTickEvent.Pre event) {
			if (!canApplyBuff(event.getEntity()))
				return;
			LivingEntity entity = (LivingEntity) event.getEntity();

			if (entity.getPersistentData().getLong("protectionAmount") < 0)
				entity.getPersistentData().putLong("protectionAmount", 0);
			if (entity.getPersistentData().getLong("TotemCount") < 0)
				entity.getPersistentData().putLong("TotemCount", 0);
			if (entity.getPersistentData().getLong("hRTR") > 0)
				entity.getPersistentData().putLong("hRTR", entity.getPersistentData().getLong("hRTR") - 1);
			if (entity.getPersistentData().getLong("hRTR") > 20)
				entity.getPersistentData().putLong("hRTR", 20);
			if (entity.getPersistentData().getBoolean("eatenEGR") && entity.getPersistentData().getBoolean("activatedAOM")) {
				// Heals 1 health once every 20 ticks, but an entity at exactly 1 health, as a free
				// life leaves it, is not healed here.
				if (entity.tickCount % 20 == 0 && entity.getHealth() > 1 && entity.isAlive())
					entity.setHealth(entity.getHealth() + 1f);

				// Attribute floors: each base value is raised to its minimum and never lowered, so
				// a higher value set elsewhere stays, and the null check skips entities lacking
				// the attribute.
				if (entity.getAttribute(Attributes.MAX_ABSORPTION) != null && Objects.requireNonNull(entity.getAttribute(Attributes.MAX_ABSORPTION)).getBaseValue() < 20f) {
					Objects.requireNonNull(entity.getAttribute(Attributes.MAX_ABSORPTION)).setBaseValue(20f);
				}

				if (entity.getAttribute(Attributes.MAX_HEALTH) != null && Objects.requireNonNull(entity.getAttribute(Attributes.MAX_HEALTH)).getBaseValue() < 80f) {
					Objects.requireNonNull(entity.getAttribute(Attributes.MAX_HEALTH)).setBaseValue(80f);
				}

				if (entity.getAttribute(Attributes.ATTACK_DAMAGE) != null && Objects.requireNonNull(entity.getAttribute(Attributes.ATTACK_DAMAGE)).getBaseValue() < 10f) {
					Objects.requireNonNull(entity.getAttribute(Attributes.ATTACK_DAMAGE)).setBaseValue(10f);
				}

				if (entity.getAttribute(Attributes.ARMOR) != null && Objects.requireNonNull(entity.getAttribute(Attributes.ARMOR)).getBaseValue() < 20f) {
					Objects.requireNonNull(entity.getAttribute(Attributes.ARMOR)).setBaseValue(20f);
				}

				if (entity.getAttribute(Attributes.ARMOR_TOUGHNESS) != null && Objects.requireNonNull(entity.getAttribute(Attributes.ARMOR_TOUGHNESS)).getBaseValue() < 20f) {
					Objects.requireNonNull(entity.getAttribute(Attributes.ARMOR_TOUGHNESS)).setBaseValue(20f);
				}

				if (entity.getAttribute(Attributes.ATTACK_DAMAGE) != null && Objects.requireNonNull(entity.getAttribute(Attributes.ATTACK_DAMAGE)).getBaseValue() < 10f) {
					Objects.requireNonNull(entity.getAttribute(Attributes.ATTACK_DAMAGE)).setBaseValue(10f);
				}

				// The speed floor applies to horses only.
				if (entity instanceof AbstractHorse && entity.getAttribute(Attributes.MOVEMENT_SPEED) != null && Objects.requireNonNull(entity.getAttribute(Attributes.MOVEMENT_SPEED)).getBaseValue() < 0.45) {
					Objects.requireNonNull(entity.getAttribute(Attributes.MOVEMENT_SPEED)).setBaseValue(0.45);
				}
			}

			// Counts down for every gated entity, buffed or not, and stops at 0.
			if (entity.getPersistentData().getLong("FreeLifeCooldown") > 0) {
				entity.getPersistentData().putLong("FreeLifeCooldown", entity.getPersistentData().getLong("FreeLifeCooldown") - 1);
			}
		}

		/**
		 * Each branch below reads the item in the event's own hand, and a target may match more
		 * than one branch only if the held item changes between them.
		 */
		@SubscribeEvent
		public static void rightClickEntity(PlayerInteractEvent.EntityInteract event) {
			Player player = event.getEntity();

			if (!canApplyBuff(event.getTarget()))
				return;
			LivingEntity target = (LivingEntity) event.getTarget();

			// The rokakaka always buffs the target and uses one item outside creative mode, then
			// either tames it or marks it eatenEGR.
			if (player.getItemInHand(event.getHand()).getItem() == ModItems.ENCHANTED_GOLDEN_ROKAKAKA.get()) {
				// The 0.1 margin keeps hearts from showing when health is full apart from float
				// rounding.
				if (target.getHealth() + 0.1 < target.getMaxHealth()) {
					if (player.level() instanceof ServerLevel _level) {
						_level.sendParticles(ParticleTypes.HEART, target.position().x, (target.position().y + 0.5), target.position().z, 3, 0.5, 0, 0.5, 3);
						_level.sendParticles(ParticleTypes.HEART, target.position().x, (target.position().y + 0.5), target.position().z, 3, 0.5, 0, 0.5, 3);
						_level.sendParticles(ParticleTypes.HEART, target.position().x, (target.position().y + 0.5), target.position().z, 3, 0.5, 0, 0.5, 3);
					}
				}

				// 12000 ticks is ten minutes, and amplifier 127 gives Regeneration level 128.
				target.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 12000, 127, false, true));
				target.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 12000, 3, false, true));
				target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 12000, 2, false, true));
				target.addEffect(new MobEffectInstance(MobEffects.JUMP, 12000, 1, false, true));
				target.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 12000, 2, false, true));
				target.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 12000, 0, false, true));
				target.addEffect(new MobEffectInstance(MobEffects.SATURATION, 12000, 1, false, true));
				target.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 12000, 0, false, true));
				// playLocalSound plays only for the local client and does nothing on a server
				// level.
				player.level().playLocalSound(player.blockPosition(), SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 0.62f, 1.162f, true);
				if (!player.isCreative())
					player.getItemInHand(event.getHand()).setCount(player.getItemInHand(event.getHand()).getCount() - 1);

				// A player without isUltimateLifeForm, or a pet owned by someone else, still gets
				// the buffs but no flag; the cure sound plays only the first time eatenEGR is set.
				if (!canTame(target)) {
					if (player.getPersistentData().getBoolean("isUltimateLifeForm") && (isSameUUID(target, player) || target instanceof Fox || target instanceof Axolotl)) {
						if (!target.getPersistentData().getBoolean("eatenEGR")) {
							if (player.level() instanceof ServerLevel _level) {
								_level.playSound(target, target.blockPosition(), SoundEvents.ZOMBIE_VILLAGER_CURE, SoundSource.NEUTRAL, 0.62f, 1.0f);
							}
						}
						target.getPersistentData().putBoolean("eatenEGR", true);
					}
				} else if (canTame(target)) {
					setTamed(target, player);
					if (player.level() instanceof ServerLevel _level) {
						_level.sendParticles(ParticleTypes.HEART, target.position().x, (target.position().y + target.getEyeHeight()), target.position().z, 3, 0.5, 0, 0.5, 3);
						_level.sendParticles(ParticleTypes.HEART, target.position().x, (target.position().y + target.getEyeHeight()), target.position().z, 3, 0.5, 0, 0.5, 3);
						_level.sendParticles(ParticleTypes.HEART, target.position().x, (target.position().y + target.getEyeHeight()), target.position().z, 3, 0.5, 0, 0.5, 3);
					}
				}
			}

			// The ingot needs eatenEGR and the same owner or fox-or-axolotl rule; it is used up,
			// with sound and smoke, only on first activation, so repeat clicks leave the stack
			// untouched.
			if (player.getItemInHand(event.getHand()).getItem() == ModItems.METALIZED_SKELETAL_INGOT.get()) {
				if (player.getPersistentData().getBoolean("isUltimateLifeForm") && target.getPersistentData().getBoolean("eatenEGR") && !canTame(target)
						&& (isSameUUID(target, player) || target instanceof Fox || target instanceof Axolotl)) {
					if (!target.getPersistentData().getBoolean("activatedAOM")) {
						if (player.level() instanceof ServerLevel _level) {
							_level.playSound(target, target.blockPosition(), SoundEvents.WITHER_DEATH, SoundSource.NEUTRAL, 0.62f, 1.0f);
							_level.sendParticles(ParticleTypes.LARGE_SMOKE, target.position().x, (target.position().y + target.getEyeHeight()), target.position().z, 3, 0.5, 0, 0.5, 3);
							_level.sendParticles(ParticleTypes.LARGE_SMOKE, target.position().x, (target.position().y + target.getEyeHeight()), target.position().z, 3, 0.5, 0, 0.5, 3);
							_level.sendParticles(ParticleTypes.LARGE_SMOKE, target.position().x, (target.position().y + target.getEyeHeight()), target.position().z, 3, 0.5, 0, 0.5, 3);
						}
						if (!player.isCreative())
							player.getItemInHand(event.getHand()).setCount(player.getItemInHand(event.getHand()).getCount() - 1);
					}
					target.getPersistentData().putBoolean("activatedAOM", true);
				}
			}

			// Totems work only on entities with both flags that pass the owner or fox-or-axolotl
			// rule.
			if (player.getItemInHand(event.getHand()).getItem() == Items.TOTEM_OF_UNDYING && target.getPersistentData().getBoolean("eatenEGR")
					&& target.getPersistentData().getBoolean("activatedAOM") && !canTame(target) && (isSameUUID(target, player) || target instanceof Fox || target instanceof Axolotl)) {
				// A totem first resets the free life cooldown, otherwise it is stored
				if (target.getPersistentData().getLong("FreeLifeCooldown") > 0) {
					target.getPersistentData().putLong("FreeLifeCooldown", 0);
					if (player.level() instanceof ServerLevel _level) {
						_level.playSound(target, target.blockPosition(), SoundEvents.ENDER_EYE_DEATH, SoundSource.NEUTRAL, 1.62f, 1.0f);
					}
					if (!player.isCreative())
						player.getItemInHand(event.getHand()).setCount(player.getItemInHand(event.getHand()).getCount() - 1);
				} else {
					// Outside creative a totem is stored only below 5; at 5 the click does nothing
					// and the totem is kept. In creative no item is used and the count rises past
					// 5.
					if (player.isCreative() || target.getPersistentData().getLong("TotemCount") < 5) {
						if (player.level() instanceof ServerLevel _level) {
							_level.playSound(target, target.blockPosition(), SoundEvents.PLAYER_LEVELUP, SoundSource.NEUTRAL, 0.62f, 1.0f);
							_level.sendParticles(ParticleTypes.HAPPY_VILLAGER, target.position().x, (target.position().y + target.getEyeHeight()), target.position().z, 3, 0.5, 0, 0.5, 3);
							_level.sendParticles(ParticleTypes.HAPPY_VILLAGER, target.position().x, (target.position().y + target.getEyeHeight()), target.position().z, 3, 0.5, 0, 0.5, 3);
							_level.sendParticles(ParticleTypes.HAPPY_VILLAGER, target.position().x, (target.position().y + target.getEyeHeight()), target.position().z, 3, 0.5, 0, 0.5, 3);
						}
						if (!player.isCreative()) {
							player.getItemInHand(event.getHand()).setCount(player.getItemInHand(event.getHand()).getCount() - 1);
							if (target.getPersistentData().getLong("TotemCount") < 5)
								target.getPersistentData().putLong("TotemCount", target.getPersistentData().getLong("TotemCount") + 1);
						} else {
							target.getPersistentData().putLong("TotemCount", target.getPersistentData().getLong("TotemCount") + 1);
						}
					}
				}
			}
		}


		/**
		 * Runs once damage is accepted and scales its final amount; it also starts the shield
		 * timer that onDamage reads.
		 */
		@SubscribeEvent
		public static void onHurt(LivingDamageEvent.Pre event) {
			if (!canApplyBuff(event.getEntity()))
				return;
			LivingEntity entity = event.getEntity();

			// Caps the hit at 1024 before any scaling, so the 0.95 factor then yields at most
			// 972.8.
			if (event.getOriginalDamage() > 1024F) {
				event.setNewDamage(1024f);
			}
			event.setNewDamage(event.getNewDamage() * 0.95f);

			// Fully buffed entities take a further 0.73 and then 1 - p/(p+2) = 2/(p+2) with p =
			// protectionAmount. For example, 100 damage at p = 2 becomes 100 × 0.95 × 0.73 × 0.5 ≈
			// 34.7, and at the cap p = 13 the last factor is 2/15.
			if (entity.getPersistentData().getBoolean("eatenEGR") && entity.getPersistentData().getBoolean("activatedAOM")) {
				event.setNewDamage((event.getNewDamage() * 0.73f));
				event.setNewDamage(event.getNewDamage() * (1 - (float) (event.getEntity().getPersistentData().getLong("protectionAmount")) / (event.getEntity().getPersistentData().getLong("protectionAmount") + 2)));
			}
			// Start the hurt timer that briefly blocks further incoming damage
			entity.getPersistentData().putLong("hRTR", 20);
		}

		/**
		 * Cancels incoming damage to a fully buffed entity while hRTR is above 10. That covers
		 * roughly the first ten ticks after onHurt sets it to 20, while the tick handler counts it
		 * down. Unbuffed entities still get hRTR set but are never shielded.
		 */
		@SubscribeEvent
		public static void onDamage(LivingIncomingDamageEvent event) {
			if (!canApplyBuff(event.getEntity()))
				return;
			LivingEntity entity = event.getEntity();

			if (entity.getPersistentData().getBoolean("eatenEGR") && entity.getPersistentData().getBoolean("activatedAOM") && entity.getPersistentData().getLong("hRTR") - 10 > 0) {
				event.setCanceled(true);
				event.setAmount(0);
			}
		}
	}
}
