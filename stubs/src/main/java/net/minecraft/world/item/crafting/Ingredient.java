// Stand-in for Minecraft's Ingredient: the items that fit a recipe slot.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList());
    }

    /**
     * Null throws here; Minecraft's test gives false for null.
     */
    public boolean test(ItemStack stack) { return items.contains(stack.getItem()); }
}
