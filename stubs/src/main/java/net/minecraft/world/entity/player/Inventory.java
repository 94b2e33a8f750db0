// Stand-in for Minecraft's Inventory: main slots (slot 0 is the selected one), armor (0 feet .. 3 head) and off hand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    public int selected;

    public ItemStack getArmor(int slot) { return armor.get(slot); }

    /**
     * Minecraft returns EMPTY unless selected is a hotbar slot (0-8).
     */
    public ItemStack getSelected() { return items.get(selected); }
}
