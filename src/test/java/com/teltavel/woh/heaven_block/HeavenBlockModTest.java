/*
 * Checks the loaded mod through ModTest's shared level and player factory. It covers registry
 * bindings and block items, the common config and the credits log, creative tab item counts and
 * order, the lifted attribute ceiling, and spawn eggs that place the four zombie-based bosses with
 * zombie stats and a client renderer.
 */
package com.teltavel.woh.heaven_block;

import static org.junit.jupiter.api.Assertions.*;

import com.teltavel.woh.heaven_block.init.*;
import com.teltavel.woh.heaven_block.init.entity.ModEntities;
import com.teltavel.woh.heaven_block.item.armor.HebiumArmorItem;
import com.teltavel.woh.heaven_block.item.weapon.WitherizedDiamondSwordItem;
import com.teltavel.woh.heaven_block.util.ModHelper;
import com.teltavel.woh.vanilla_addition.init.VanillaAdditionItems;
import java.lang.reflect.Field;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.Test;

class HeavenBlockModTest extends ModTest {
    @Test
    void startBindsEntriesConfigAndLogsCredits() throws Exception {
        assertInstanceOf(HebiumArmorItem.Helmet.class, ModItems.HEBIUM_HELMET.get());
        assertInstanceOf(WitherizedDiamondSwordItem.class, ModItems.WITHERIZED_DIAMOND_SWORD.get());
        // The block's item is the BlockItem that ModBlocks.registerBlock adds next to each block.
        assertInstanceOf(BlockItem.class, ModBlocks.HEBIUM_BLOCK.get().asItem());
        // The paxels come from the second register but still land in the heaven_block namespace.
        assertEquals("heaven_block:netherite_paxel", BuiltInRegistries.ITEM.getKey(VanillaAdditionItems.NETHERITE_PAXEL.get()).toString());
        // assertSame requires the very SPEC instance to be the container's COMMON config, not an
        // equal copy.
        assertSame(Config.SPEC, container.getConfig(ModConfig.Type.COMMON));
        // CREDITS is private, so it is read by reflection, and each of its strings must appear in
        // the log file.
        Field f = HeavenBlockMod.class.getDeclaredField("CREDITS");
        f.setAccessible(true);
        // The log path comes from the org.slf4j.simpleLogger.logFile system property, which must
        // be set for the test run.
        String log = Files.readString(Path.of(System.getProperty("org.slf4j.simpleLogger.logFile")));
        for (String s : (String[]) f.get(null)) assertTrue(log.contains(s), s);
    }

    @Test
    void creativeTabsHoldTheModsItems() {
        // Expected item count per tab, keyed by the tab id's path. A tab missing from this map
        // yields null, which never equals a size, so any unlisted tab fails the loop.
        Map<String, Integer> want = Map.of("combat", 20, "food_and_drinks", 5, "ingredients", 35, "building_blocks", 19,
                "functional_blocks", 2, "spawn_eggs", 4, "tools_and_utilities", 30, "heavenly_realm", 9);
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
            String key = BuiltInRegistries.CREATIVE_MODE_TAB.getKey(tab).getPath();
            assertEquals(want.get(key), tab.getDisplayItems().size(), key);
        }
        List<ItemStack> h = ModItemGroups.HEAVENLY_REALM.get().getDisplayItems();
        // Tab order: a barrier at index 0, seven witherized diamond stacks at indices 1 to 7, then
        // the ring at index 8, nine stacks in all as in the map above.
        assertSame(Items.BARRIER, h.get(0).getItem());
        for (ItemStack s : h.subList(1, 8)) {
            assertTrue(BuiltInRegistries.ITEM.getKey(s.getItem()).getPath().startsWith("witherized_diamond_"));
            // Each of the seven stacks carries maximumOutput as true in its custom data, while the
            // ring at the end has no such flag.
            assertTrue(ModHelper.getBooleanComponent(s, "maximumOutput"));
        }
        assertSame(ModItems.OBA_HEBIUM_RING.get(), h.get(8).getItem());
        assertFalse(ModHelper.getBooleanComponent(h.get(8), "maximumOutput"));
    }

    @Test
    void attributeRangesLifted() {
        Player p = player();
        // A million is far above the vanilla ceiling for this attribute; reading it back unchanged
        // shows AttributeRangeReApplier has run.
        p.getAttribute(Attributes.MAX_ABSORPTION).setBaseValue(1_000_000);
        assertEquals(1_000_000, p.getAttributeValue(Attributes.MAX_ABSORPTION));
    }

    @Test
    void spawnEggsSpawnZombieTypes() {
        List<Item> eggs = List.of(ModItems.ABEL_SPAWN_EGG.get(), ModItems.SCAR_SPAWN_EGG.get(), ModItems.THAWNE_SPAWN_EGG.get(), ModItems.DIAVOLO_SPAWN_EGG.get());
        List<EntityType<Zombie>> types = List.of(ModEntities.ABEL.get(), ModEntities.SCAR.get(), ModEntities.THAWNE.get(), ModEntities.DIAVOLO.get());
        for (int i = 0; i < 4; i++) {
            Player p = player();
            // Players stand 20 blocks apart on x, so each search box, grown by 2 on each side, can
            // only hold the zombie from its own egg.
            p.setPos(i * 20, 0, 0);
            p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(eggs.get(i)));
            eggs.get(i).use(level, p, InteractionHand.MAIN_HAND);
            List<Zombie> z = level.getEntitiesOfClass(Zombie.class, p.getBoundingBox().inflate(2, 2, 2));
            assertEquals(1, z.size());
            assertSame(types.get(i), z.get(0).getType());
            // 3, 2 and 35 are the zombie's default attack damage, armor and follow range, which
            // shows registerAttributes copied Zombie.createAttributes for each type.
            assertEquals(3, z.get(0).getAttributeValue(Attributes.ATTACK_DAMAGE));
            assertEquals(2, z.get(0).getAttributeValue(Attributes.ARMOR));
            assertEquals(35, z.get(0).getAttributeValue(Attributes.FOLLOW_RANGE));
            // The one-item stack is used up, so the hand is empty after a single use.
            assertTrue(p.getItemInHand(InteractionHand.MAIN_HAND).isEmpty());
            // Shows that the client subscriber registered a renderer for each type.
            assertTrue(EntityRenderers.PROVIDERS.containsKey(types.get(i)));
        }
    }
}
