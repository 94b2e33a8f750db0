// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent: what is accepted goes into the tab.
package net.neoforged.neoforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

public final class BuildCreativeModeTabContentsEvent extends Event {
    private final CreativeModeTab tab;
    private final ResourceKey<CreativeModeTab> tabKey;

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) {
        this.tab = tab;
        this.tabKey = tabKey;
    }

    public CreativeModeTab getTab() { return tab; }

    public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }

    /**
     * Added straight to display items; NeoForge's also tracks search-tab visibility.
     */
    public void accept(ItemStack stack) { tab.getDisplayItems().add(stack); }

    public void accept(ItemLike item) { accept(new ItemStack(item)); }
}
