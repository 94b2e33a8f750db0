/*
 * Bootstraps the mod on NeoForge. The constructor runs once when the loader builds the mod: it
 * attaches lifecycle listeners to the mod event bus, hands that bus to each registry holder so
 * their entries are created at registration time, runs one attribute utility, and registers the
 * common config. Later the bus calls back into this class. Load completion logs the credit lines,
 * and every creative tab build places this mod's items and blocks into matching vanilla tabs and
 * into the mod's own tab. That tab gets preset stacks carrying a boolean component.
 */
package com.teltavel.woh.heaven_block;

import com.teltavel.woh.heaven_block.init.ModArmorMaterials;
import com.teltavel.woh.heaven_block.init.ModBlocks;
import com.teltavel.woh.heaven_block.init.ModItemGroups;
import com.teltavel.woh.heaven_block.init.ModItems;
import com.teltavel.woh.heaven_block.init.ModSounds;
import com.teltavel.woh.heaven_block.init.entity.ModEntities;
import com.teltavel.woh.heaven_block.util.AttributeRangeReApplier;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;
import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

/**
 * The loader finds this class through the annotation and calls its two-argument constructor,
 * passing the mod's own event bus and container.
 */
@Mod(HeavenBlockMod.MOD_ID)
public class HeavenBlockMod {
    /**
     * The annotation above reads this value and the registry holders use the same string, so
     * changing it changes the id the mod is loaded under and the namespace of its registered
     * content.
     */
    public static final String MOD_ID = "heaven_block";

    private static final String AUTHOR_ALIAS = "SA = Sample Author";
    /**
     * onLoadComplete prints these strings to the log in array order, one info line each. No other
     * shown code reads them.
     */
    private static final String[] CREDITS = new String[]{
            "Mod Name: Heaven Block/Block O' Heaven",
            "Author: SA (AKA SampleDev/SampleAlias/Sample42/S_Dev)",
            "CurseForge Profile: https://www.curseforge.com/members/sample_author",
            "ModRinth Profile: https://modrinth.com/user/SampleAuthor",
            "Minecraft Account UUID (in 2025): 00000000-0000-4000-8000-000000000000",
            "YouTube Channel: youtube.com/@SampleAuthor || youtube.com/channel/UC0000000000000000000000",
            "Software used: IntelliJ Idea Community 2025.1.1.1"
    };

    /**
     * The logger is static and public, so other classes can log through the mod's logger without
     * holding an instance.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Everything here runs during mod construction, before any registry is frozen. The registry
     * and listener calls must therefore stay in the constructor and not move into a later
     * lifecycle event.
     */
    public HeavenBlockMod(IEventBus modEventBus, ModContainer container) {
        // Method references bind to this instance, so the bus calls back into the object the
        // loader created. The event type is taken from each method's parameter.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::onLoadComplete);

        // Each holder attaches its deferred registers to the mod bus. The entries are created
        // later, when the bus fires registration, so the .get() calls in addCreative only work
        // after that point.
        ModItemGroups.register(modEventBus);
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        ModArmorMaterials.register(modEventBus);
        VanillaAdditionItems.register(modEventBus);

        // Runs once per game start during construction, after the registry holders are wired to
        // the bus but before the config is registered.
        AttributeRangeReApplier.run();

        // Tab contents are rebuilt whenever the game fills the creative tabs, so addCreative can
        // run many times. It must only add entries and keep no state between calls.
        modEventBus.addListener(this::addCreative);

        // The COMMON config type applies on both client and server. The values in Config.SPEC
        // cannot be read during construction, only after the loader has loaded the config file.
        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent ignoredEvent) {
    }

    /**
     * Waiting for load completion puts the credit lines after the other mods' startup output. For
     * a three-element array this is three log calls.
     */
    private void onLoadComplete(FMLLoadCompleteEvent ignoredEvent) {
        for (int x = 0; x < CREDITS.length; x++) {
            LOGGER.info(CREDITS[x]);
        }
    }

    /**
     * The game calls this once for every creative tab it builds. Each block below checks the tab
     * and adds entries only to its own tab, so a tab that matches none of them gets nothing from
     * this mod.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Vanilla tabs are matched by resource key compared with ==. This relies on the keys being
        // shared constants, not equal copies.
        if(event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(ModItems.FULL_NETHERITE_SET.get().asItem());
            event.accept(ModItems.ARMOR_GIFT.get().asItem());
            event.accept(ModItems.COMBAT_CANE.get());
            event.accept(ModItems.METALIZED_SKELETAL_SWORD.get());
            event.accept(ModItems.METALIZED_SKELETAL_BOW.get());
            event.accept(ModItems.METALIZED_SKELETAL_HELMET.get().asItem());
            event.accept(ModItems.METALIZED_SKELETAL_CHESTPLATE.get().asItem());
            event.accept(ModItems.METALIZED_SKELETAL_LEGGINGS.get().asItem());
            event.accept(ModItems.METALIZED_SKELETAL_BOOTS.get().asItem());
            event.accept(ModItems.WITHERIZED_DIAMOND_SWORD.get());
            event.accept(ModItems.WITHERIZED_DIAMOND_BOW.get());
            event.accept(ModItems.WITHERIZED_DIAMOND_HELMET.get().asItem());
            event.accept(ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get().asItem());
            event.accept(ModItems.WITHERIZED_DIAMOND_LEGGINGS.get().asItem());
            event.accept(ModItems.WITHERIZED_DIAMOND_BOOTS.get().asItem());
            event.accept(ModItems.HEBIUM_SWORD.get());
            event.accept(ModItems.HEBIUM_HELMET.get().asItem());
            event.accept(ModItems.HEBIUM_CHESTPLATE.get().asItem());
            event.accept(ModItems.HEBIUM_LEGGINGS.get().asItem());
            event.accept(ModItems.HEBIUM_BOOTS.get().asItem());
        }
        // Each accept adds one entry in the order written, and that order is the order shown in
        // the tab.
        if(event.getTabKey() == CreativeModeTabs.FOOD_AND_DRINKS) {
            event.accept(ModItems.ROKAKAKA.get().asItem());
            event.accept(ModItems.GILDED_ROKAKAKA.get().asItem());
            event.accept(ModItems.GOLDEN_ROKAKAKA.get().asItem());
            event.accept(ModItems.ENCHANTED_GOLDEN_ROKAKAKA.get().asItem());
            event.accept(ModItems.EVERLASTING_ENCHANTED_GOLDEN_ROKAKAKA.get().asItem());
        }
        // Several compressed and bedrock blocks are listed again under building blocks. That is
        // allowed because each tab builds its own contents separately.
        if(event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(ModItems.MINI_COAL.get().asItem());
            event.accept(ModItems.METALIZED_SKELETAL_INGOT.get().asItem());
            event.accept(ModItems.WITHERIZED_DIAMOND_INGOT.get().asItem());
            event.accept(ModItems.SUPER_AJA.get().asItem());
            event.accept(ModItems.STONEMASK.get().asItem());
            event.accept(ModItems.DEATH_STAR_ITEM.get().asItem());
            event.accept(ModItems.ARMOR_TROPHY.get().asItem());
            event.accept(ModItems.SWORD_TROPHY.get().asItem());
            event.accept(ModItems.SOUL_CORE_THAWNE.get().asItem());
            event.accept(ModItems.SOUL_CORE_DIAVOLO.get().asItem());
            // Blocks are added through their item form. A block without a registered block item
            // would not yield a usable stack here.
            event.accept(ModBlocks.COAL_SUPER_DENSE.get().asItem());
            event.accept(ModBlocks.COMPRESSED_IRON.get().asItem());
            event.accept(ModBlocks.COMPRESSED_EMERALD.get().asItem());
            event.accept(ModBlocks.COMPRESSED_DIAMOND.get().asItem());
            event.accept(ModBlocks.COMPRESSED_NETHERITE.get().asItem());
            event.accept(ModBlocks.HARDENED_OBSIDIAN.get().asItem());
            event.accept(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED.get().asItem());
            event.accept(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS.get().asItem());
            event.accept(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS.get().asItem());
            event.accept(ModBlocks.PRE_ARTIFICIAL_BEDROCK.get().asItem());
            event.accept(ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED.get().asItem());
            event.accept(ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED_DOUBLE.get().asItem());
            event.accept(ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED_HIGHLY.get().asItem());
            event.accept(ModItems.ARTIFICIAL_BEDROCK_BIT.get());
            event.accept(ModItems.ARTIFICIAL_BEDROCK_DUST.get());
            event.accept(ModItems.ARTIFICIAL_BEDROCK_CHUNK.get());
            event.accept(ModItems.ARTIFICIAL_BEDROCK_NUGGET.get());
            event.accept(ModItems.ARTIFICIAL_BEDROCK_INGOT.get());
            event.accept(ModBlocks.ARTIFICIAL_BEDROCK.get().asItem());
            event.accept(ModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY.get().asItem());
            event.accept(ModItems.ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT.get());
            event.accept(ModBlocks.RAW_HEBIUM_BLOCK.get().asItem());
            event.accept(ModItems.HEBIUM_INGOT.get().asItem());
            event.accept(ModItems.SUPREME_STICK.get().asItem());
            event.accept(ModBlocks.HEBIUM_BLOCK.get().asItem());
        }
        // Shrine blocks appear here and again in the functional blocks tab. Every other block here
        // also appears under ingredients.
        if (event.getTabKey() == CreativeModeTabs.BUILDING_BLOCKS) {
            event.accept(ModBlocks.COAL_SUPER_DENSE.get().asItem());
            event.accept(ModBlocks.COMPRESSED_IRON.get().asItem());
            event.accept(ModBlocks.COMPRESSED_EMERALD.get().asItem());
            event.accept(ModBlocks.COMPRESSED_DIAMOND.get().asItem());
            event.accept(ModBlocks.COMPRESSED_NETHERITE.get().asItem());
            event.accept(ModBlocks.SHRINE_GUARDIAN.get().asItem());
            event.accept(ModBlocks.SHRINE_BOSS.get().asItem());
            event.accept(ModBlocks.HARDENED_OBSIDIAN.get().asItem());
            event.accept(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED.get().asItem());
            event.accept(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_PLUS.get().asItem());
            event.accept(ModBlocks.HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS.get().asItem());
            event.accept(ModBlocks.PRE_ARTIFICIAL_BEDROCK.get().asItem());
            event.accept(ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED.get().asItem());
            event.accept(ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED_DOUBLE.get().asItem());
            event.accept(ModBlocks.PRE_ARTIFICIAL_BEDROCK_COMPRESSED_HIGHLY.get().asItem());
            event.accept(ModBlocks.ARTIFICIAL_BEDROCK.get().asItem());
            event.accept(ModBlocks.ARTIFICIAL_BEDROCK_HIGH_QUALITY.get().asItem());
            event.accept(ModBlocks.RAW_HEBIUM_BLOCK.get().asItem());
            event.accept(ModBlocks.HEBIUM_BLOCK.get().asItem());
        }
        // Only the two shrine blocks are listed in this tab.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ModBlocks.SHRINE_GUARDIAN.get().asItem());
            event.accept(ModBlocks.SHRINE_BOSS.get().asItem());
        }
        // Spawn egg items are added directly from their registry entries, without converting
        // through asItem.
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(ModItems.ABEL_SPAWN_EGG.get());
            event.accept(ModItems.SCAR_SPAWN_EGG.get());
            event.accept(ModItems.THAWNE_SPAWN_EGG.get());
            event.accept(ModItems.DIAVOLO_SPAWN_EGG.get());
        }
        // The paxels for the vanilla material tiers come from a second item holder in another
        // package. This mod's own tools follow them in material groups.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(VanillaAdditionItems.WOODEN_PAXEL.get().asItem());
            event.accept(VanillaAdditionItems.STONE_PAXEL.get().asItem());
            event.accept(VanillaAdditionItems.IRON_PAXEL.get().asItem());
            event.accept(VanillaAdditionItems.DIAMOND_PAXEL.get().asItem());
            event.accept(VanillaAdditionItems.GOLDEN_PAXEL.get().asItem());
            event.accept(VanillaAdditionItems.NETHERITE_PAXEL.get().asItem());
            event.accept(ModItems.SUPER_AJA.get().asItem());
            event.accept(ModItems.STONEMASK.get().asItem());
            event.accept(ModItems.STONEMASK_AJA.get().asItem());
            event.accept(ModItems.BLOOD_DROPLET.get().asItem());
            event.accept(ModItems.METALIZED_SKELETAL_AXE.get().asItem());
            event.accept(ModItems.METALIZED_SKELETAL_PICKAXE.get().asItem());
            event.accept(ModItems.METALIZED_SKELETAL_SHOVEL.get().asItem());
            event.accept(ModItems.METALIZED_SKELETAL_HOE.get().asItem());
            event.accept(ModItems.METALIZED_SKELETAL_PAXEL.get().asItem());
            event.accept(ModItems.WITHERIZED_DIAMOND_AXE.get().asItem());
            event.accept(ModItems.WITHERIZED_DIAMOND_PICKAXE.get().asItem());
            event.accept(ModItems.WITHERIZED_DIAMOND_SHOVEL.get().asItem());
            event.accept(ModItems.WITHERIZED_DIAMOND_HOE.get().asItem());
            event.accept(ModItems.WITHERIZED_DIAMOND_PAXEL.get().asItem());
            event.accept(ModItems.HEBIUM_AXE.get().asItem());
            event.accept(ModItems.HEBIUM_PICKAXE.get().asItem());
            event.accept(ModItems.HEBIUM_SHOVEL.get().asItem());
            event.accept(ModItems.HEBIUM_HOE.get().asItem());
            event.accept(ModItems.HEBIUM_PAXEL.get().asItem());
            event.accept(ModItems.GACHA_ITEM.get().asItem());
            event.accept(ModItems.GACHA_COMMON_ITEM.get().asItem());
            event.accept(ModItems.GACHA_UNCOMMON_ITEM.get().asItem());
            event.accept(ModItems.GACHA_RARE_ITEM.get().asItem());
            event.accept(ModItems.GACHA_SUPER_RARE_ITEM.get().asItem());
        }
        // The mod's own tab is matched by comparing the tab object itself, not its key. The
        // registered tab must already be built when this check runs.
        if (event.getTab() == ModItemGroups.HEAVENLY_REALM.get()) {
            // The barrier item goes first, so it leads this tab's contents.
            event.accept(Items.BARRIER);
            // Each ItemStack is built fresh on every tab build with a count of one. Changing one
            // stack does not affect the plain entries added to the combat and tools tabs.
            ItemStack sword = new ItemStack(ModItems.WITHERIZED_DIAMOND_SWORD.get());
            ItemStack helmet =  new ItemStack(ModItems.WITHERIZED_DIAMOND_HELMET.get());
            ItemStack chestplate =  new ItemStack(ModItems.WITHERIZED_DIAMOND_CHESTPLATE.get());
            ItemStack leggings =  new ItemStack(ModItems.WITHERIZED_DIAMOND_LEGGINGS.get());
            ItemStack boots =  new ItemStack(ModItems.WITHERIZED_DIAMOND_BOOTS.get());
            ItemStack paxel = new ItemStack(ModItems.WITHERIZED_DIAMOND_PAXEL.get());
            ItemStack bow = new ItemStack(ModItems.WITHERIZED_DIAMOND_BOW.get());
            // Writes the boolean true under the key maximumOutput on each of the seven stacks.
            // That makes these entries differ from the unflagged Witherized Diamond entries in the
            // combat and tools tabs, so the flagged versions only come from this tab.
            ModHelper.putBooleanComponent(sword, "maximumOutput", true);
            ModHelper.putBooleanComponent(helmet, "maximumOutput", true);
            ModHelper.putBooleanComponent(chestplate, "maximumOutput", true);
            ModHelper.putBooleanComponent(leggings, "maximumOutput", true);
            ModHelper.putBooleanComponent(boots, "maximumOutput", true);
            ModHelper.putBooleanComponent(paxel, "maximumOutput", true);
            ModHelper.putBooleanComponent(bow, "maximumOutput", true);
            // The stacks are added after their components are set. Accepting them first would list
            // stacks without the flag.
            event.accept(sword);
            event.accept(helmet);
            event.accept(chestplate);
            event.accept(leggings);
            event.accept(boots);
            event.accept(paxel);
            event.accept(bow);
            // The ring is added as a plain item without the flag, after the seven preset stacks.
            event.accept(ModItems.OBA_HEBIUM_RING.get().asItem());
        }
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent ignoredEvent) {
    }
}
