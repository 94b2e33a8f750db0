/*
 * Declares one block tag key, incorrect_for_witherized_diamond_tool, in the mod namespace; the key
 * only names the tag, whose members come from data files.
 */
package com.teltavel.woh.heaven_block.util;

import com.teltavel.woh.heaven_block.HeavenBlockMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class ModTags {
    /**
     * Because this nested class is named Block, the vanilla Block type has to be written fully
     * qualified inside it.
     */
    public static class Block {
        public static final TagKey<net.minecraft.world.level.block.Block> INCORRECT_FOR_WITHERIZED_DIAMOND_TOOL =
                TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath(HeavenBlockMod.MOD_ID, "incorrect_for_witherized_diamond_tool"));
    }
}
