/*
 * Registers one creative tab whose title is a translation key and whose icon is the Hebium ring,
 * through a deferred register that register() attaches to the mod event bus.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItemGroups {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, HeavenBlockMod.MOD_ID);

    /**
     * The icon is a supplier, so the ring holder is resolved only when the tab first asks for its
     * icon, long after items are registered. No item list is passed to this builder.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> HEAVENLY_REALM = CREATIVE_MODE_TABS.register("heavenly_realm", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.heaven_block.heavenly_realm"))
            .icon(() -> new ItemStack(ModItems.OBA_HEBIUM_RING.get()))
            .build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
