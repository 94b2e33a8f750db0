/*
 * Declares the mod's items in one deferred item register. Most are plain Item instances with
 * default properties. Armor pieces, the sword, the Rokakaka foods and the stone mask come from
 * their own classes. One food reuses the apple's nutrition, and four spawn eggs are tied to the
 * boss entity types in ModEntities. Every field registers during class initialization, and ITEMS
 * must be attached to the mod event bus through register() before any holder can be read.
 * ModBlocks adds its block items to this same register. ModArmorMaterials and ModItemGroups read
 * holders from here only lazily, through suppliers, so they do not depend on class initialization
 * order.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;
import com.teltavel.woh.heaven_block.init.entity.ModEntities;
import com.teltavel.woh.heaven_block.item.StoneMaskAjaItem;
import com.teltavel.woh.heaven_block.item.armor.HebiumArmorItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaGildedItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaGoldenEnchantedEternalItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaGoldenEnchantedItem;
import com.teltavel.woh.heaven_block.item.food.RokakakaGoldenItem;
import com.teltavel.woh.heaven_block.item.weapon.WitherizedDiamondSwordItem;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.food.Foods;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    /**
     * Shared with ModBlocks.registerBlock, which adds a block item here for every block. Attaching
     * this one register therefore covers both plain items and block items.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(HeavenBlockMod.MOD_ID);

    // Hebium
    public static final DeferredItem<Item> HEBIUM_INGOT = ITEMS.registerSimpleItem("hebium_ingot");
    /**
     * Read by the icon supplier of the heavenly realm tab, so renaming or removing it breaks that
     * tab.
     */
    public static final DeferredItem<Item> OBA_HEBIUM_RING = ITEMS.registerSimpleItem("oba_hebium_ring");
    public static final DeferredItem<Item> HEBIUM_SWORD = ITEMS.registerSimpleItem("hebium_sword");
    public static final DeferredItem<Item> HEBIUM_AXE = ITEMS.registerSimpleItem("hebium_axe");
    public static final DeferredItem<Item> HEBIUM_PICKAXE = ITEMS.registerSimpleItem("hebium_pickaxe");
    public static final DeferredItem<Item> HEBIUM_SHOVEL = ITEMS.registerSimpleItem("hebium_shovel");
    public static final DeferredItem<Item> HEBIUM_HOE = ITEMS.registerSimpleItem("hebium_hoe");
    public static final DeferredItem<Item> HEBIUM_PAXEL = ITEMS.registerSimpleItem("hebium_paxel");
    /**
     * The constructor reference acts as the factory, so each armor piece object is built only when
     * the item registry event fires. The holder is typed with the piece class, so callers get the
     * subclass without a cast.
     */
    public static final DeferredItem<HebiumArmorItem.Helmet> HEBIUM_HELMET = ITEMS.register("hebium_helmet", HebiumArmorItem.Helmet::new);
    public static final DeferredItem<HebiumArmorItem.Chestplate> HEBIUM_CHESTPLATE = ITEMS.register("hebium_chestplate", HebiumArmorItem.Chestplate::new);
    public static final DeferredItem<HebiumArmorItem.Leggings> HEBIUM_LEGGINGS = ITEMS.register("hebium_leggings", HebiumArmorItem.Leggings::new);
    public static final DeferredItem<HebiumArmorItem.Boots> HEBIUM_BOOTS = ITEMS.register("hebium_boots", HebiumArmorItem.Boots::new);

    // Witherized Diamond
    public static final DeferredItem<Item> WITHERIZED_DIAMOND_INGOT = ITEMS.registerSimpleItem("witherized_diamond_ingot");
    /**
     * Within this group, only the sword has its own class; the other entries are registered
     * through registerSimpleItem.
     */
    public static final DeferredItem<WitherizedDiamondSwordItem> WITHERIZED_DIAMOND_SWORD = ITEMS.register("witherized_diamond_sword", WitherizedDiamondSwordItem::new);
    public static final DeferredItem<Item> WITHERIZED_DIAMOND_BOW = ITEMS.registerSimpleItem("witherized_diamond_bow");
    public static final DeferredItem<Item> WITHERIZED_DIAMOND_AXE = ITEMS.registerSimpleItem("witherized_diamond_axe");
    public static final DeferredItem<Item> WITHERIZED_DIAMOND_PICKAXE = ITEMS.registerSimpleItem("witherized_diamond_pickaxe");
    public static final DeferredItem<Item> WITHERIZED_DIAMOND_SHOVEL = ITEMS.registerSimpleItem("witherized_diamond_shovel");
    public static final DeferredItem<Item> WITHERIZED_DIAMOND_HOE = ITEMS.registerSimpleItem("witherized_diamond_hoe");
    public static final DeferredItem<Item> WITHERIZED_DIAMOND_PAXEL = ITEMS.registerSimpleItem("witherized_diamond_paxel");
    public static final DeferredItem<Item> WITHERIZED_DIAMOND_HELMET = ITEMS.registerSimpleItem("witherized_diamond_helmet");
    public static final DeferredItem<Item> WITHERIZED_DIAMOND_CHESTPLATE = ITEMS.registerSimpleItem("witherized_diamond_chestplate");
    public static final DeferredItem<Item> WITHERIZED_DIAMOND_LEGGINGS = ITEMS.registerSimpleItem("witherized_diamond_leggings");
    public static final DeferredItem<Item> WITHERIZED_DIAMOND_BOOTS = ITEMS.registerSimpleItem("witherized_diamond_boots");

    // Metalized Skeletal
    public static final DeferredItem<Item> METALIZED_SKELETAL_INGOT = ITEMS.registerSimpleItem("metalized_skeletal_ingot");
    public static final DeferredItem<Item> METALIZED_SKELETAL_SWORD = ITEMS.registerSimpleItem("metalized_skeletal_sword");
    public static final DeferredItem<Item> METALIZED_SKELETAL_BOW = ITEMS.registerSimpleItem("metalized_skeletal_bow");
    public static final DeferredItem<Item> METALIZED_SKELETAL_AXE = ITEMS.registerSimpleItem("metalized_skeletal_axe");
    public static final DeferredItem<Item> METALIZED_SKELETAL_PICKAXE = ITEMS.registerSimpleItem("metalized_skeletal_pickaxe");
    public static final DeferredItem<Item> METALIZED_SKELETAL_SHOVEL = ITEMS.registerSimpleItem("metalized_skeletal_shovel");
    public static final DeferredItem<Item> METALIZED_SKELETAL_HOE = ITEMS.registerSimpleItem("metalized_skeletal_hoe");
    public static final DeferredItem<Item> METALIZED_SKELETAL_PAXEL = ITEMS.registerSimpleItem("metalized_skeletal_paxel");
    public static final DeferredItem<Item> METALIZED_SKELETAL_HELMET = ITEMS.registerSimpleItem("metalized_skeletal_helmet");
    public static final DeferredItem<Item> METALIZED_SKELETAL_CHESTPLATE = ITEMS.registerSimpleItem("metalized_skeletal_chestplate");
    public static final DeferredItem<Item> METALIZED_SKELETAL_LEGGINGS = ITEMS.registerSimpleItem("metalized_skeletal_leggings");
    public static final DeferredItem<Item> METALIZED_SKELETAL_BOOTS = ITEMS.registerSimpleItem("metalized_skeletal_boots");

    // Artificial Bedrock
    public static final DeferredItem<Item> ARTIFICIAL_BEDROCK_BIT = ITEMS.registerSimpleItem("artificial_bedrock_bit");
    public static final DeferredItem<Item> ARTIFICIAL_BEDROCK_DUST = ITEMS.registerSimpleItem("artificial_bedrock_dust");
    public static final DeferredItem<Item> ARTIFICIAL_BEDROCK_CHUNK = ITEMS.registerSimpleItem("artificial_bedrock_chunk");
    public static final DeferredItem<Item> ARTIFICIAL_BEDROCK_NUGGET = ITEMS.registerSimpleItem("artificial_bedrock_nugget");
    public static final DeferredItem<Item> ARTIFICIAL_BEDROCK_INGOT = ITEMS.registerSimpleItem("artificial_bedrock_ingot");
    public static final DeferredItem<Item> ARTIFICIAL_BEDROCK_HIGH_QUALITY_INGOT = ITEMS.registerSimpleItem("artificial_bedrock_high_quality_ingot");

    // Rokakaka
    public static final DeferredItem<Item> ROKAKAKA = ITEMS.registerSimpleItem("rokakaka", new Item.Properties().food(Foods.APPLE));
    /**
     * The plain Rokakaka above gets the apple's food values through its properties. This entry and
     * the three after it are each built by their own class, which decides their food and effects.
     */
    public static final DeferredItem<RokakakaGildedItem> GILDED_ROKAKAKA = ITEMS.register("gilded_rokakaka", RokakakaGildedItem::new);
    public static final DeferredItem<RokakakaGoldenItem> GOLDEN_ROKAKAKA = ITEMS.register("golden_rokakaka", RokakakaGoldenItem::new);
    public static final DeferredItem<RokakakaGoldenEnchantedItem> ENCHANTED_GOLDEN_ROKAKAKA = ITEMS.register("enchanted_golden_rokakaka", RokakakaGoldenEnchantedItem::new);
    public static final DeferredItem<RokakakaGoldenEnchantedEternalItem> EVERLASTING_ENCHANTED_GOLDEN_ROKAKAKA = ITEMS.register("everlasting_enchanted_golden_rokakaka", RokakakaGoldenEnchantedEternalItem::new);

    // Stone Mask
    public static final DeferredItem<Item> SUPER_AJA = ITEMS.registerSimpleItem("super_aja");
    public static final DeferredItem<Item> STONEMASK = ITEMS.registerSimpleItem("stonemask");
    /**
     * The only stone-mask entry with its own class; using it sets the isUltimateLifeForm flag in
     * the player's persistent data.
     */
    public static final DeferredItem<StoneMaskAjaItem> STONEMASK_AJA = ITEMS.register("stonemask_aja", StoneMaskAjaItem::new);
    public static final DeferredItem<Item> BLOOD_DROPLET = ITEMS.registerSimpleItem("blood_droplet");

    // Misc
    public static final DeferredItem<Item> MINI_COAL = ITEMS.registerSimpleItem("mini_coal");
    public static final DeferredItem<Item> SUPREME_STICK = ITEMS.registerSimpleItem("supreme_stick");
    public static final DeferredItem<Item> COMBAT_CANE = ITEMS.registerSimpleItem("combat_cane");
    public static final DeferredItem<Item> FULL_NETHERITE_SET = ITEMS.registerSimpleItem("full_netherite_set");
    public static final DeferredItem<Item> ARMOR_GIFT = ITEMS.registerSimpleItem("armor_gift");
    public static final DeferredItem<Item> DEATH_STAR_ITEM = ITEMS.registerSimpleItem("death_star_item");
    public static final DeferredItem<Item> ARMOR_TROPHY = ITEMS.registerSimpleItem("armor_trophy");
    public static final DeferredItem<Item> SWORD_TROPHY = ITEMS.registerSimpleItem("sword_trophy");
    public static final DeferredItem<Item> SOUL_CORE_THAWNE = ITEMS.registerSimpleItem("soul_core_thawne");
    public static final DeferredItem<Item> SOUL_CORE_DIAVOLO = ITEMS.registerSimpleItem("soul_core_diavolo");
    public static final DeferredItem<Item> GACHA_ITEM = ITEMS.registerSimpleItem("gacha_item");
    public static final DeferredItem<Item> GACHA_COMMON_ITEM = ITEMS.registerSimpleItem("gacha_common_item");
    public static final DeferredItem<Item> GACHA_UNCOMMON_ITEM = ITEMS.registerSimpleItem("gacha_uncommon_item");
    public static final DeferredItem<Item> GACHA_RARE_ITEM = ITEMS.registerSimpleItem("gacha_rare_item");
    public static final DeferredItem<Item> GACHA_SUPER_RARE_ITEM = ITEMS.registerSimpleItem("gacha_super_rare_item");

    // Spawn eggs
    public static final DeferredItem<DeferredSpawnEggItem> ABEL_SPAWN_EGG = registerSpawnEgg("abel_spawn_egg", ModEntities.ABEL);
    public static final DeferredItem<DeferredSpawnEggItem> SCAR_SPAWN_EGG = registerSpawnEgg("scar_spawn_egg", ModEntities.SCAR);
    public static final DeferredItem<DeferredSpawnEggItem> THAWNE_SPAWN_EGG = registerSpawnEgg("thawne_spawn_egg", ModEntities.THAWNE);
    public static final DeferredItem<DeferredSpawnEggItem> DIAVOLO_SPAWN_EGG = registerSpawnEgg("diavolo_spawn_egg", ModEntities.DIAVOLO);

    /**
     * Every egg gets the same two colors, 0x00AFAF as the primary and 0x799C65 as the secondary,
     * so the four eggs differ only in their id and entity type. The type parameter accepts any Mob
     * entity type supplier, which is why the Zombie-typed holders fit.
     */
    private static DeferredItem<DeferredSpawnEggItem> registerSpawnEgg(String name, Supplier<? extends EntityType<? extends Mob>> type) {
        // Built inside a supplier, so the spawn egg object is created only when the item register
        // fires.
        return ITEMS.register(name, () -> new DeferredSpawnEggItem(type, 0x00AFAF, 0x799C65, new Item.Properties()));
    }

    /**
     * Block items from ModBlocks are in ITEMS only if ModBlocks has been class-initialized before
     * the item registry event. Touching any ModBlocks member, such as calling ModBlocks.register,
     * is enough for that.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
