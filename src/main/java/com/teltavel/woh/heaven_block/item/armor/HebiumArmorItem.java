/*
 * Builds an unbreakable four-piece armor set and the event listeners that turn wearing it into
 * abilities. Each piece is a nested subclass whose inventoryTick runs every tick the stack sits in
 * an inventory. It tops the piece's enchantments back up to fixed levels and zeroes its damage.
 * The nested handler reacts to death, damage and tick events: wearing all four pieces cancels
 * death and damage, while each single piece adds its own effects. Per-piece state lives in four
 * static lists keyed by player name and side, so a piece's effects start on the tick after its key
 * is recorded and are stripped on the tick it is found missing.
 */
package com.teltavel.woh.heaven_block.item.armor;

import com.google.common.collect.Lists;
import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.ModArmorMaterials;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.util.ModHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base for the four pieces; all of them share the same armor material and item properties and
 * differ only in slot type and enchantment list.
 */
public class HebiumArmorItem extends ArmorItem {
    /**
     * Private, so only the nested piece classes can construct it; each passes its slot and a
     * Properties already set to a durability of Integer.MAX_VALUE.
     */
    private HebiumArmorItem(Type type, Properties properties) {
        // Adds EPIC rarity, a stack limit of one and fire resistance on top of the caller's
        // Properties before handing them to ArmorItem.
        super(ModArmorMaterials.HEBIUM_ARMOR_MATERIAL, type,
                properties
                        .rarity(Rarity.EPIC)
                        .stacksTo(1)
                        .fireResistant()
        );
    }

    /**
     * Head piece; besides the shared protections it keeps Respiration, and the handler's hat
     * tracking grants night vision and refills air while it is worn.
     */
    public static class Helmet extends HebiumArmorItem {
        public Helmet() {
            // Durability is set here, but the overrides below report the piece as not damageable
            // and as carrying zero damage.
            super(ArmorItem.Type.HELMET, new Properties().durability(Integer.MAX_VALUE));
        }

        /**
         * Returning 0 drops the requested amount entirely, and this method never calls onBroken.
         */
        @Override
        public <T extends LivingEntity> int damageItem(@NotNull ItemStack stack, int amount, @Nullable T entity, @NotNull Consumer<Item> onBroken) {
            //Do nothing, Unbreakable
            return 0;
        }

        /**
         * Reporting false tells callers that check this first not to apply durability loss to the
         * stack.
         */
        @Override
        public boolean isDamageable(@NotNull ItemStack stack) {
            //Unbreakable
            return false;
        }

        /**
         * Reports zero whatever value is stored; inventoryTick also writes the stored value back
         * to 0 each tick.
         */
        @Override
        public int getDamage(@NotNull ItemStack stack) {
            //No damage
            return 0;
        }

        /**
         * Answers true without looking at the stack or the wearer.
         */
        public boolean makesPiglinsNeutral(@NotNull ItemStack stack, @NotNull LivingEntity wearer) {
            //Neutral Piglins
            return true;
        }

        // Make Enderman didn't hurt owner
        public boolean isEnderMask(@NotNull ItemStack stack, @NotNull Player player, @NotNull EnderMan endermanEntity) {
            // Returns true without looking at the player or the enderman, so every enderman is
            // answered the same way.
            return true;
        }

        /**
         * Each check reads the current level of one enchantment through a holder that ModHelper
         * resolves from the entity; if it is below the target, the enchantment is cleared and
         * written again at exactly the target. Example: Protection at 7 becomes 10, while
         * Protection at 12 is left alone because 12 is not below 10.
         */
        @Override
        public void inventoryTick(@NotNull ItemStack stack, @NotNull Level world, @NotNull Entity entity, int slot, boolean selected) {
            //Keep them
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.PROTECTION), stack) < 10) {
                // The old level is cleared first, then the target level is applied through
                // ModHelper.enchant with the world as context.
                ModHelper.removeEnchant(stack, Enchantments.PROTECTION);
                ModHelper.enchant(stack, Enchantments.PROTECTION, 10, world);
                // The parent tick runs after each refresh as well as once at the end, so a tick
                // that refreshes n enchantments calls it n + 1 times.
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.FIRE_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.FIRE_PROTECTION);
                ModHelper.enchant(stack, Enchantments.FIRE_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.BLAST_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.BLAST_PROTECTION);
                ModHelper.enchant(stack, Enchantments.BLAST_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.PROJECTILE_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.PROJECTILE_PROTECTION);
                ModHelper.enchant(stack, Enchantments.PROJECTILE_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.FEATHER_FALLING), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.FEATHER_FALLING);
                ModHelper.enchant(stack, Enchantments.FEATHER_FALLING, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.UNBREAKING), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.UNBREAKING);
                ModHelper.enchant(stack, Enchantments.UNBREAKING, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.THORNS), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.THORNS);
                ModHelper.enchant(stack, Enchantments.THORNS, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            // Respiration is held at 3 instead of 10, using the same below-target test; a level 1
            // copy is rewritten at 3.
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.RESPIRATION), stack) < 3) {
                ModHelper.removeEnchant(stack, Enchantments.RESPIRATION);
                ModHelper.enchant(stack, Enchantments.RESPIRATION, 3, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }

            // Zeroing the damage value every tick undoes any durability loss that reached the
            // stack by another route.
            stack.setDamageValue(0);
            super.inventoryTick(stack, world, entity, slot, selected);
        }
    }

    /**
     * Chest piece; it keeps only the seven shared enchantments, and the chest tracking in the
     * handler supplies absorption, healing, food and removal of harmful effects.
     */
    public static class Chestplate extends HebiumArmorItem {
        public Chestplate() {
            super(ArmorItem.Type.CHESTPLATE, new Properties().durability(Integer.MAX_VALUE));
        }


        @Override
        public <T extends LivingEntity> int damageItem(@NotNull ItemStack stack, int amount, @Nullable T entity, @NotNull Consumer<Item> onBroken) {
            //Do nothing, Unbreakable
            return 0;
        }

        @Override
        public boolean isDamageable(@NotNull ItemStack stack) {
            //Unbreakable
            return false;
        }

        @Override
        public int getDamage(@NotNull ItemStack stack) {
            //No damage
            return 0;
        }

        public boolean makesPiglinsNeutral(@NotNull ItemStack stack, @NotNull LivingEntity wearer) {
            //Neutral Piglins
            return true;
        }

        // Make Enderman didn't hurt owner
        public boolean isEnderMask(@NotNull ItemStack stack, @NotNull Player player, @NotNull EnderMan endermanEntity) {
            return true;
        }

        /**
         * Same top-up pattern as the helmet without a slot-specific extra; each enchantment below
         * 10 is reset to 10.
         */
        @Override
        public void inventoryTick(@NotNull ItemStack stack, @NotNull Level world, @NotNull Entity entity, int slot, boolean selected) {
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.PROTECTION);
                ModHelper.enchant(stack, Enchantments.PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.FIRE_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.FIRE_PROTECTION);
                ModHelper.enchant(stack, Enchantments.FIRE_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.BLAST_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.BLAST_PROTECTION);
                ModHelper.enchant(stack, Enchantments.BLAST_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.PROJECTILE_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.PROJECTILE_PROTECTION);
                ModHelper.enchant(stack, Enchantments.PROJECTILE_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.FEATHER_FALLING), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.FEATHER_FALLING);
                ModHelper.enchant(stack, Enchantments.FEATHER_FALLING, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.UNBREAKING), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.UNBREAKING);
                ModHelper.enchant(stack, Enchantments.UNBREAKING, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.THORNS), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.THORNS);
                ModHelper.enchant(stack, Enchantments.THORNS, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }

            // Damage is cleared after the enchantment checks, then the parent tick runs once more.
            stack.setDamageValue(0);
            super.inventoryTick(stack, world, entity, slot, selected);
        }
    }

    /**
     * Leg piece; adds Swift Sneak to the shared list, and leg tracking grants speed, jump,
     * regeneration, resistance, haste and healing.
     */
    public static class Leggings extends HebiumArmorItem {
        public Leggings() {
            super(ArmorItem.Type.LEGGINGS, new Properties().durability(Integer.MAX_VALUE));
        }


        @Override
        public <T extends LivingEntity> int damageItem(@NotNull ItemStack stack, int amount, @Nullable T entity,
                                                       @NotNull Consumer<Item> onBroken) {
            //Do nothing, Unbreakable
            return 0;
        }

        @Override
        public boolean isDamageable(@NotNull ItemStack stack) {
            //Unbreakable
            return false;
        }

        @Override
        public int getDamage(@NotNull ItemStack stack) {
            //No damage
            return 0;
        }

        public boolean makesPiglinsNeutral(@NotNull ItemStack stack, @NotNull LivingEntity wearer) {
            //Neutral Piglins
            return true;
        }

        // Make Enderman didn't hurt owner
        public boolean isEnderMask(@NotNull ItemStack stack, @NotNull Player player, @NotNull EnderMan endermanEntity) {
            return true;
        }

        @Override
        public void inventoryTick(@NotNull ItemStack stack, @NotNull Level world, @NotNull Entity entity, int slot, boolean selected) {
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.PROTECTION);
                ModHelper.enchant(stack, Enchantments.PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.FIRE_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.FIRE_PROTECTION);
                ModHelper.enchant(stack, Enchantments.FIRE_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.BLAST_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.BLAST_PROTECTION);
                ModHelper.enchant(stack, Enchantments.BLAST_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.PROJECTILE_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.PROJECTILE_PROTECTION);
                ModHelper.enchant(stack, Enchantments.PROJECTILE_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.FEATHER_FALLING), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.FEATHER_FALLING);
                ModHelper.enchant(stack, Enchantments.FEATHER_FALLING, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.UNBREAKING), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.UNBREAKING);
                ModHelper.enchant(stack, Enchantments.UNBREAKING, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.THORNS), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.THORNS);
                ModHelper.enchant(stack, Enchantments.THORNS, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            // Swift Sneak uses a target of 5; a stack carrying level 3 is reset to 5.
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.SWIFT_SNEAK), stack) < 5) {
                ModHelper.removeEnchant(stack, Enchantments.SWIFT_SNEAK);
                ModHelper.enchant(stack, Enchantments.SWIFT_SNEAK, 5, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }

            stack.setDamageValue(0);
            super.inventoryTick(stack, world, entity, slot, selected);
        }
    }

    /**
     * Foot piece; adds Depth Strider, Frost Walker and Soul Speed, and foot tracking changes
     * flight speed, fall distance and reach.
     */
    public static class Boots extends HebiumArmorItem {
        public Boots() {
            super(ArmorItem.Type.BOOTS, new Properties().durability(Integer.MAX_VALUE));
        }


        @Override
        public <T extends LivingEntity> int damageItem(@NotNull ItemStack stack, int amount, @Nullable T entity,
                                                       @NotNull Consumer<Item> onBroken) {
            //Do nothing, Unbreakable
            return 0;
        }

        @Override
        public boolean isDamageable(@NotNull ItemStack stack) {
            //Unbreakable
            return false;
        }

        @Override
        public int getDamage(@NotNull ItemStack stack) {
            //No damage
            return 0;
        }

        public boolean makesPiglinsNeutral(@NotNull ItemStack stack, @NotNull LivingEntity wearer) {
            //Neutral Piglins
            return true;
        }

        // Make Enderman didn't hurt owner
        public boolean isEnderMask(@NotNull ItemStack stack, @NotNull Player player, @NotNull EnderMan endermanEntity) {
            return true;
        }

        /**
         * Like the other yes-hooks, it answers true for every stack and wearer.
         */
        public boolean canWalkOnPowderedSnow(@NotNull ItemStack stack, @NotNull LivingEntity wearer) {
            //No frozen
            return true;
        }

        /**
         * Runs the seven target-10 checks shared with the other pieces before the three boot-only
         * ones with lower targets.
         */
        @Override
        public void inventoryTick(@NotNull ItemStack stack, @NotNull Level world, @NotNull Entity entity, int slot, boolean selected) {
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.PROTECTION);
                ModHelper.enchant(stack, Enchantments.PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.FIRE_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.FIRE_PROTECTION);
                ModHelper.enchant(stack, Enchantments.FIRE_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.BLAST_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.BLAST_PROTECTION);
                ModHelper.enchant(stack, Enchantments.BLAST_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.PROJECTILE_PROTECTION), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.PROJECTILE_PROTECTION);
                ModHelper.enchant(stack, Enchantments.PROJECTILE_PROTECTION, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.FEATHER_FALLING), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.FEATHER_FALLING);
                ModHelper.enchant(stack, Enchantments.FEATHER_FALLING, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.UNBREAKING), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.UNBREAKING);
                ModHelper.enchant(stack, Enchantments.UNBREAKING, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.THORNS), stack) < 10) {
                ModHelper.removeEnchant(stack, Enchantments.THORNS);
                ModHelper.enchant(stack, Enchantments.THORNS, 10, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            // Depth Strider is held at 3; a level 2 copy is cleared and rewritten at 3.
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.DEPTH_STRIDER), stack) < 3) {
                ModHelper.removeEnchant(stack, Enchantments.DEPTH_STRIDER);
                ModHelper.enchant(stack, Enchantments.DEPTH_STRIDER, 3, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            // Frost Walker has the lowest target, 2; any level of 2 or more passes untouched.
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.FROST_WALKER), stack) < 2) {
                ModHelper.removeEnchant(stack, Enchantments.FROST_WALKER);
                ModHelper.enchant(stack, Enchantments.FROST_WALKER, 2, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }
            // Soul Speed is held at 3 like Depth Strider.
            if (EnchantmentHelper.getItemEnchantmentLevel(ModHelper.getEnchantmentHolder(entity, Enchantments.SOUL_SPEED), stack) < 3) {
                ModHelper.removeEnchant(stack, Enchantments.SOUL_SPEED);
                ModHelper.enchant(stack, Enchantments.SOUL_SPEED, 3, world);
                super.inventoryTick(stack, world, entity, slot, selected);
            }

            // Damage reset and final parent tick, as in the other pieces.
            stack.setDamageValue(0);
            super.inventoryTick(stack, world, entity, slot, selected);
        }
    }


    /**
     * Static listeners registered under the mod id; all state sits either in the four static key
     * lists below or in each player's persistent data, and the class is used only through its
     * static members.
     */
    @EventBusSubscriber(modid = HeavenBlockMod.MOD_ID)
    public static class hebiumArmorAbilityHandler {

        //Player's death cancel
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onDeath(LivingDeathEvent event) {
            // Runs for every dying entity, player or not: any remaining fire above 1 tick is cut
            // to 1 before the armor check.
            if (event.getEntity().getRemainingFireTicks() > 1) {
                event.getEntity().setRemainingFireTicks(1);
            }
            // Only a player wearing all four pieces is rescued; everyone else dies normally.
            if (event.getEntity() instanceof Player
                    && isInUltimateArmor(((Player) event.getEntity()))) {
                // Cancelling the death event stops the death from going ahead; the lines below
                // then restore the player to full health.
                event.setCanceled(true);
                // Raises a base max health under 20 back to 20 before healing, so a player with a
                // base of 10 comes back with 20 health; higher bases are kept.
                if (((Player) event.getEntity()).getAttribute(Attributes.MAX_HEALTH).getBaseValue() < 20) {
                    ((Player) event.getEntity()).getAttribute(Attributes.MAX_HEALTH).setBaseValue(20);
                }
                ((Player) event.getEntity()).setHealth(((Player) event.getEntity()).getMaxHealth());
                ((Player) event.getEntity()).extinguishFire();
            }
        }

        //Player dont get damage
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetDamage(LivingDamageEvent.Pre event) {
            // Non-players return early, so the full-set check below only ever sees players.
            if (!(event.getEntity() instanceof Player)) return;
            // Runs at damage application, after the incoming-damage listeners in the damage
            // pipeline; with the full set the final damage becomes 0 and health is refilled.
            if (event.getEntity() instanceof Player
                    && isInUltimateArmor(((Player) event.getEntity()))) {
                //Player dont get damage
                event.setNewDamage(0F);
                ((Player) event.getEntity()).setHealth(((Player) event.getEntity()).getMaxHealth());
            }
        }


        //Each worn piece cuts incoming damage, the full set cancels it
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onGetHurt(LivingIncomingDamageEvent event) {
            // Players only; every branch below casts the entity to Player.
            if (!(event.getEntity() instanceof Player)) return;

            if (event.getEntity() instanceof Player) {
                // Armor slot 3 is the head slot in the player's armor list, which counts from 0 at
                // the feet.
                if (((Player) event.getEntity()).getInventory().getArmor(3).getItem() == ModItems.HEBIUM_HELMET.get()) {
                    // Each worn piece multiplies the amount by 0.1, so the cuts compound: 20
                    // damage with the helmet and chestplate becomes 20 × 0.1 × 0.1 = 0.2, and with
                    // three pieces 0.02.
                    event.setAmount(event.getAmount() * 0.1f);
                }
                if (((Player) event.getEntity()).getInventory().getArmor(2).getItem() == ModItems.HEBIUM_CHESTPLATE.get()) {
                    event.setAmount(event.getAmount() * 0.1f);
                }
                if (((Player) event.getEntity()).getInventory().getArmor(1).getItem() == ModItems.HEBIUM_LEGGINGS.get()) {
                    event.setAmount(event.getAmount() * 0.1f);
                }
                if (((Player) event.getEntity()).getInventory().getArmor(0).getItem() == ModItems.HEBIUM_BOOTS.get()) {
                    event.setAmount(event.getAmount() * 0.1f);
                }

                // With all four pieces the already-reduced amount is discarded, the event is
                // cancelled and health refilled, so the per-piece multipliers only matter for
                // partial sets.
                if (isInUltimateArmor((Player) event.getEntity())) {
                    event.setAmount(0F);
                    event.setCanceled(true);
                    ((Player) event.getEntity()).setHealth(((Player) event.getEntity()).getMaxHealth());
                }
            }
        }

        //Full set cancels all incoming damage
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onAttacked(LivingIncomingDamageEvent event) {
            //Do nothing for no player
            if (!(event.getEntity() instanceof Player)) return;

            // Applies the full-set cancel as its own listener on the same event, at the same
            // priority as the per-piece handler.
            if (event.getEntity() instanceof Player
                    && isInUltimateArmor((Player) event.getEntity())) {
                event.setAmount(0F);
                // Cancelling the incoming event stops the hit before it turns into applied damage,
                // and health is refilled as well.
                event.setCanceled(true);
                ((Player) event.getEntity()).setHealth(((Player) event.getEntity()).getMaxHealth());
            }
        }

        //Player Update handler(Main)
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void onPlayerUpdate(PlayerTickEvent.Pre event) {
            NeoForge.EVENT_BUS.start();
            Player player = event.getEntity();
            // Everything in this branch repeats every tick while the full set is worn.
            if (isInUltimateArmor(player)) {
                //Data for gaining ability
                if (!player.getPersistentData().getBoolean("iHArmor")) {
                    // "iHArmor" is only ever set to true in the shown code, so it records that the
                    // player has worn the full set at least once.
                    player.getPersistentData().putBoolean("iHArmor", true);
                }

                //SFX
                if (!player.getPersistentData().getBoolean("heardCrazyNoisyBizarreSound")) {
                    // Setting the flag before playing makes the sound fire once per equip; the
                    // else branch clears it when the set comes off, so re-equipping plays it
                    // again.
                    player.getPersistentData().putBoolean("heardCrazyNoisyBizarreSound", true);
                    // Plays at the player's position on the MASTER channel at volume 0.3 and pitch
                    // 1.0, with no distance delay.
                    player.level().playLocalSound(player.getX(), player.getY(), player.getZ(),
                            ModSounds.BOSS_SIGN_SFX.get(), SoundSource.MASTER,
                            0.3f, 1.0f, false);
                }

                //Base Ability
                player.invulnerableTime = 40;
                player.extinguishFire(); // Put rolling fire out
                player.clearFire(); // To prevent burning
                // Stuck arrows and bee stingers are cleared both by count and by their removal
                // timers.
                player.removeArrowTime = 0;
                player.removeStingerTime = 0;
                player.setArrowCount(0);
                player.setStingerCount(0);
                // Frozen ticks are reset so freezing never builds up while the set is worn.
                player.setTicksFrozen(0);
                // Flight is granted here every tick; the per-piece tracking revokes it again when
                // a tracked piece is removed, unless the player is in creative or spectator.
                player.getAbilities().mayfly = true;
                // Clearing the last-attacker references each tick means no mob or player stays
                // recorded as having last hurt the wearer.
                player.setLastHurtByMob(null);
                player.setLastHurtByPlayer(null);
            } else {
                // Resetting the sound flag whenever the full set is not worn arms the one-time
                // sound for the next equip.
                player.getPersistentData().putBoolean("heardCrazyNoisyBizarreSound", false);
            }
        }

        /**
         * Checks slots from head (3) down to feet (0); the first mismatch falls through to false,
         * so all four must hold the exact set items.
         */
        public static boolean isInUltimateArmor(Player player) {
            if (player.getInventory().getArmor(3).getItem() == ModItems.HEBIUM_HELMET.get()) {
                if (player.getInventory().getArmor(2).getItem() == ModItems.HEBIUM_CHESTPLATE.get()) {
                    if (player.getInventory().getArmor(1).getItem() == ModItems.HEBIUM_LEGGINGS.get()) {
                        if (player.getInventory().getArmor(0).getItem() == ModItems.HEBIUM_BOOTS.get()) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * Shared across every player and both logical sides; entries are playerKey strings, and a
         * key is present only once its piece has been seen worn on an earlier tick. The
         * synchronized wrappers guard single calls such as add, remove and contains.
         */
        public static List<String> playersWithHat = Collections.synchronizedList(new ArrayList<>()),
                playersWithChest = Collections.synchronizedList(new ArrayList<>()),
                playersWithLeg = Collections.synchronizedList(new ArrayList<>()),
                playersWithFoot = Collections.synchronizedList(new ArrayList<>());

        /**
         * Reads armor slot 3, the head slot; the null check treats a null stack like any other
         * non-matching item.
         */
        public static boolean playerHasHat(Player player) {
            ItemStack armour = player.getInventory().getArmor(3);
            if ((armour != null) && (armour.getItem() == ModItems.HEBIUM_HELMET.get())) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Same test on slot 2, the chest slot.
         */
        public static boolean playerHasChest(Player player) {
            ItemStack armour = player.getInventory().getArmor(2);
            if ((armour != null) && (armour.getItem() == ModItems.HEBIUM_CHESTPLATE.get())) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Same test on slot 1, the leg slot.
         */
        public static boolean playerHasLeg(Player player) {
            ItemStack armour = player.getInventory().getArmor(1);
            if ((armour != null) && (armour.getItem() == ModItems.HEBIUM_LEGGINGS.get())) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Same test on slot 0, the feet slot.
         */
        public static boolean playerHasFoot(Player player) {
            ItemStack armour = player.getInventory().getArmor(0);
            if ((armour != null) && (armour.getItem() == ModItems.HEBIUM_BOOTS.get())) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * The key is the profile name, a colon and the side flag: a profile named N gives "N:true"
         * on the client and "N:false" on the server, so the two sides are tracked separately.
         */
        public static String playerKey(Player player) {
            return player.getGameProfile().getName() + ":" + player.level().isClientSide();
        }

        /**
         * Runs for every entity each tick but acts only on players. Each slot follows one pattern:
         * if the key is tracked and the piece is gone, its effects are stripped and the key
         * dropped; if tracked and worn, the effects are reapplied; if untracked and worn, the key
         * is only added, so the effects start on the next tick.
         */
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public static void updatePlayerAbilityStatus(EntityTickEvent.Pre event) {
            if (event.getEntity() instanceof Player) {
                Player player = (Player) event.getEntity();
                String key = playerKey(player);

                // Each piece is checked once per tick, and the result is reused by both the
                // removal and the reapply step.
                boolean hasHat = playerHasHat(player);
                // Example: on the tick the helmet goes on, the key is added but no night vision is
                // given yet; from the following tick it is applied every tick.
                if (playersWithHat.contains(key)) {
                    if (!hasHat) {
                        // Losing only the helmet also ends flight for a survival player, even if
                        // other pieces remain.
                        player.removeEffect(MobEffects.NIGHT_VISION);
                        if (!player.isCreative() && !player.isSpectator()) {
                            player.getAbilities().mayfly = false;
                            player.getAbilities().flying = false;
                        }
                        playersWithHat.remove(key);
                    }
                    if (hasHat) {
                        // Night vision of 618 ticks at amplifier 0, with the ambient and particle
                        // flags off; it is reapplied every tick, so the duration stays near full.
                        player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 618,
                                0, false, false));
                        // Air supply is topped up to 300 each tick while the helmet is worn.
                        player.setAirSupply(300);
                    }
                } else {
                    if (hasHat) {
                        playersWithHat.add(key);
                    }
                }

                boolean hasChest = playerHasChest(player);
                if (playersWithChest.contains(key)) {
                    if (!hasChest) {
                        // Removing the chestplate drops the absorption cap to 0 and empties
                        // absorption, then clears the effects the chest branch grants.
                        player.getAttribute(Attributes.MAX_ABSORPTION).setBaseValue(0);
                        player.setAbsorptionAmount(0F);
                        if (!player.isCreative() && !player.isSpectator()) {
                            player.getAbilities().mayfly = false;
                            player.getAbilities().flying = false;
                        }
                        player.removeEffect(MobEffects.REGENERATION);
                        player.removeEffect(MobEffects.DAMAGE_RESISTANCE);
                        player.removeEffect(MobEffects.HEAL);
                        playersWithChest.remove(key);
                    }
                    if (hasChest) {
                        // The absorption cap is raised to infinity first, so the infinite
                        // absorption set below is not limited by the attribute.
                        player.getAttribute(Attributes.MAX_ABSORPTION).setBaseValue(Double.POSITIVE_INFINITY);
                        // A base max health under 20 is lifted to 20, as in the death handler.
                        if (player.getAttribute(Attributes.MAX_HEALTH).getBaseValue() < 20) {
                            player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20);
                        }

                        // Make it Infinity Absorption
                        player.setAbsorptionAmount(Float.POSITIVE_INFINITY);

                        // Remove harmful effects
                        ArrayList<MobEffectInstance> effects = Lists.newArrayList(player.getActiveEffects());
                        // Effects are copied into a new list first, so removeEffect does not alter
                        // the collection being iterated.
                        for (MobEffectInstance potion : effects) {
                            // An effect is removed only when it is not beneficial and not NEUTRAL,
                            // which leaves beneficial and neutral effects in place.
                            if (!potion.getEffect().value().isBeneficial()
                            && potion.getEffect().value().getCategory() != MobEffectCategory.NEUTRAL) {
                                player.removeEffect(potion.getEffect());
                            }
                        }

                        // Regeneration, resistance and healing
                        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 18,
                                4, false, false));
                        // Each effect lasts 18 ticks and is renewed every tick, so it stays active
                        // only while the chestplate is worn; amplifier 4 here means level 5.
                        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 18,
                                4, false, false));
                        // HEAL is an instant effect, applied here at amplifier 1 on every tick
                        // alongside the health refill below.
                        player.addEffect(new MobEffectInstance(MobEffects.HEAL, 18,
                                1, false, false));
                        // The cast truncates, so health below 1, such as 0.5, is not refilled; any
                        // health of 1 or more goes straight to max.
                        if ((int) player.getHealth() > 0) {
                            player.setHealth(player.getMaxHealth());
                        }
                        player.extinguishFire();
                        // Food level and saturation are both pinned at 20 every tick.
                        player.getFoodData().setFoodLevel(20);
                        player.getFoodData().setSaturation(20);
                    }
                } else {
                    if (hasChest) {
                        playersWithChest.add(key);
                    }
                }

                boolean hasLeg = playerHasLeg(player);
                if (playersWithLeg.contains(key)) {
                    // Removing the leggings clears every effect the leg branch grants, including
                    // the regeneration, resistance and healing the chest branch also grants; those
                    // return on the next tick if the chestplate is still tracked.
                    if (!hasLeg) {
                        if (!player.isCreative() && !player.isSpectator()) {
                            player.getAbilities().mayfly = false;
                            player.getAbilities().flying = false;
                        }
                        player.removeEffect(MobEffects.MOVEMENT_SPEED);
                        player.removeEffect(MobEffects.JUMP);
                        player.removeEffect(MobEffects.REGENERATION);
                        player.removeEffect(MobEffects.DAMAGE_RESISTANCE);
                        player.removeEffect(MobEffects.DIG_SPEED);
                        player.removeEffect(MobEffects.HEAL);
                        playersWithLeg.remove(key);
                    }
                    if (hasLeg) {
                        // All six effects last 18 ticks and are renewed every tick, with
                        // amplifiers ranging from 0 to 256.
                        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 18,
                                2, false, false));
                        player.addEffect(new MobEffectInstance(MobEffects.JUMP, 18,
                                0, false, false));
                        player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 18,
                                256, false, false));
                        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 18,
                                100, false, false));
                        player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 18,
                                1, false, false));
                        player.addEffect(new MobEffectInstance(MobEffects.HEAL, 18,
                                100, false, false));
                    }
                } else {
                    if (hasLeg) {
                        playersWithLeg.add(key);
                    }
                }

                boolean hasFoot = playerHasFoot(player);
                if (playersWithFoot.contains(key)) {
                    if (!hasFoot) {
                        // Flight speed goes back to 0.1 when the boots come off.
                        player.getAbilities().setFlyingSpeed(0.1f);
                        if (!player.isCreative() && !player.isSpectator()) {
                            player.getAbilities().mayfly = false;
                            player.getAbilities().flying = false;
                        }
                        // Both reach attributes go back to their registered defaults, not to any
                        // value held before the boots went on.
                        player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).setBaseValue(Attributes.BLOCK_INTERACTION_RANGE.value().getDefaultValue());
                        player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).setBaseValue(Attributes.ENTITY_INTERACTION_RANGE.value().getDefaultValue());
                        // Dropping the key means that putting the boots back on only re-adds it,
                        // and the foot effects resume one tick later.
                        playersWithFoot.remove(key);
                    }
                    if (hasFoot) {
                        // Flight speed is set to 0.2618034 each tick while the boots are worn.
                        player.getAbilities().setFlyingSpeed(0.2618034f);
                        // Fall distance is held at 1.0 every tick, so a fall never accumulates
                        // more than that before landing.
                        player.fallDistance = 1.0F;
                        // Reach is raised to 11 only when lower, so a base already above 11 is
                        // kept; removing the boots then resets it to the default either way.
                        if (player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).getBaseValue() < 11) {
                            player.getAttribute(Attributes.BLOCK_INTERACTION_RANGE).setBaseValue(11);
                        }
                        if (player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).getBaseValue() < 11) {
                            player.getAttribute(Attributes.ENTITY_INTERACTION_RANGE).setBaseValue(11);
                        }
                    }
                } else {
                    if (hasFoot) {
                        // First sighting of the boots only records the key; flight speed, fall
                        // distance and reach change from the next tick on.
                        playersWithFoot.add(key);
                    }
                }
            }
        }
    }

}
