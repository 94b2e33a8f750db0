/*
 * Registers six plain paxel items, named after the vanilla tool materials from wooden to
 * netherite, in a second item register. That register still uses the heaven_block mod id, so the
 * ids fall in that namespace. register() attaches it to the mod event bus separately from
 * ModItems.ITEMS, and skipping that call leaves these six unregistered.
 */
package com.teltavel.woh.vanilla_addition.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class VanillaAdditionItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(HeavenBlockMod.MOD_ID);

    public static final DeferredItem<Item> WOODEN_PAXEL = ITEMS.registerSimpleItem("wooden_paxel");
    public static final DeferredItem<Item> STONE_PAXEL = ITEMS.registerSimpleItem("stone_paxel");
    public static final DeferredItem<Item> IRON_PAXEL = ITEMS.registerSimpleItem("iron_paxel");
    public static final DeferredItem<Item> GOLDEN_PAXEL = ITEMS.registerSimpleItem("golden_paxel");
    public static final DeferredItem<Item> DIAMOND_PAXEL = ITEMS.registerSimpleItem("diamond_paxel");
    public static final DeferredItem<Item> NETHERITE_PAXEL = ITEMS.registerSimpleItem("netherite_paxel");

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
