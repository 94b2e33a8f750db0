// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = register("air");
    public static final Item BARRIER = register("barrier");
    public static final Item DIAMOND = register("diamond");
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying");
    public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull");

    private static Item register(String name) {
        // Plain default Items here; in Minecraft the totem stacks to only one.
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
