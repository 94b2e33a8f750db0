/*
 * Registers nineteen blocks, all with default block properties, and gives each one a block item of
 * the same name. registerBlock does both steps: it adds the block to BLOCKS and the matching block
 * item to the shared ModItems.ITEMS register, so each block id is also an item id. BLOCKS must be
 * attached to the mod event bus through register(), and the block items appear only if
 * ModItems.ITEMS is attached as well.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(HeavenBlockMod.MOD_ID);

    /**
     * Each field runs registerBlock during class initialization, so touching any member of this
     * class queues every block and block item below.
     */
    public static final DeferredBlock<Block> COAL_SUPER_DENSE = registerBlock("coal_super_dense");
    public static final DeferredBlock<Block> COMPRESSED_IRON = registerBlock("compressed_iron");
    public static final DeferredBlock<Block> COMPRESSED_EMERALD = registerBlock("compressed_emerald");
    public static final DeferredBlock<Block> COMPRESSED_DIAMOND = registerBlock("compressed_diamond");
    public static final DeferredBlock<Block> COMPRESSED_NETHERITE = registerBlock("compressed_netherite");
    public static final DeferredBlock<Block> HARDENED_OBSIDIAN = registerBlock("hardened_obsidian");
    public static final DeferredBlock<Block> HARDENED_OBSIDIAN_COMPRESSED = registerBlock("hardened_obsidian_compressed");
    public static final DeferredBlock<Block> HARDENED_OBSIDIAN_COMPRESSED_PLUS = registerBlock("hardened_obsidian_compressed_plus");
    public static final DeferredBlock<Block> HARDENED_OBSIDIAN_COMPRESSED_OVER_PLUS = registerBlock("hardened_obsidian_compressed_over_plus");
    public static final DeferredBlock<Block> PRE_ARTIFICIAL_BEDROCK = registerBlock("pre_artificial_bedrock");
    public static final DeferredBlock<Block> PRE_ARTIFICIAL_BEDROCK_COMPRESSED = registerBlock("pre_artificial_bedrock_compressed");
    public static final DeferredBlock<Block> PRE_ARTIFICIAL_BEDROCK_COMPRESSED_DOUBLE = registerBlock("pre_artificial_bedrock_compressed_double");
    public static final DeferredBlock<Block> PRE_ARTIFICIAL_BEDROCK_COMPRESSED_HIGHLY = registerBlock("pre_artificial_bedrock_compressed_highly");
    public static final DeferredBlock<Block> ARTIFICIAL_BEDROCK = registerBlock("artificial_bedrock");
    public static final DeferredBlock<Block> ARTIFICIAL_BEDROCK_HIGH_QUALITY = registerBlock("artificial_bedrock_high_quality");
    public static final DeferredBlock<Block> RAW_HEBIUM_BLOCK = registerBlock("raw_hebium_block");
    public static final DeferredBlock<Block> HEBIUM_BLOCK = registerBlock("hebium_block");
    public static final DeferredBlock<Block> SHRINE_GUARDIAN = registerBlock("shrine_guardian");
    public static final DeferredBlock<Block> SHRINE_BOSS = registerBlock("shrine_boss");

    /**
     * Takes the name only; no block here gets its own strength, sound or drop settings.
     */
    private static DeferredBlock<Block> registerBlock(String name) {
        // registerSimpleBlock builds a plain Block from the properties when the register fires,
        // not at this call.
        DeferredBlock<Block> block = BLOCKS.registerSimpleBlock(name, BlockBehaviour.Properties.of());
        // Referencing ModItems.ITEMS here initializes ModItems if it was not already, and the
        // block item is keyed by the block's own name. If ModBlocks is first touched after the
        // item registry event, these block items never get registered.
        ModItems.ITEMS.registerSimpleBlockItem(block);
        return block;
    }

    /**
     * Attaches only the block register; the block items go out with ModItems.register.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
