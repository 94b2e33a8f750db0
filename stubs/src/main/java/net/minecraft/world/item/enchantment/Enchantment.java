// Stand-in for Minecraft's Enchantment: only its identity (its holder in the level's registry) is used.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
