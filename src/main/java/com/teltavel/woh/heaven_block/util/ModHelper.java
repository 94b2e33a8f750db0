/*
 * Static helpers for boolean flags in an ItemStack's custom data, enchantment lookup, removal and
 * application through the world's enchantment registry, an entity's hurt-invulnerability
 * countdown, and a player's sweeping damage ratio.
 */
package com.teltavel.woh.heaven_block.util;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

public class ModHelper {
    public static void putBooleanComponent(ItemStack stack, String key, boolean value) {
        // CustomData.update applies the change to a copy of the stack's tag and stores the result
        // back. A stack with no custom data starts from an empty tag.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putBoolean(key, value));
    }

    public static boolean getBooleanComponent(ItemStack stack, String key) {
        // A stack with no custom data reads as CustomData.EMPTY, and a missing key reads as false,
        // so an absent flag and an explicit false look the same.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean(key);
    }

    public static Holder<Enchantment> getEnchantmentHolder(Entity entity, ResourceKey<Enchantment> key) {
        // Throws instead of returning null when the enchantment registry or the key is absent in
        // the entity's level.
        return entity.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(key);
    }

    public static void removeEnchant(ItemStack stack, ResourceKey<Enchantment> key) {
        // Removes the enchantment at any level; a stack without it comes back unchanged.
        EnchantmentHelper.updateEnchantments(stack, enchantments -> enchantments.removeIf(holder -> holder.is(key)));
    }

    public static void enchant(ItemStack stack, ResourceKey<Enchantment> key, int level, Level world) {
        // Uses the enchantment registry of the given world, so a key missing from that registry
        // throws.
        stack.enchant(world.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(key), level);
    }

    public static int getTickInInvul(Entity entity) {
        // The raw countdown of hurt-immunity ticks, read directly with no clamping.
        return entity.invulnerableTime;
    }

    public static void setRemainInvulTick(Entity entity, int ticks) {
        entity.invulnerableTime = ticks;
    }

    public static double getSweepingDamageRatio(Player player) {
        // The value includes every modifier, not just the base.
        return player.getAttributeValue(Attributes.SWEEPING_DAMAGE_RATIO);
    }
}
