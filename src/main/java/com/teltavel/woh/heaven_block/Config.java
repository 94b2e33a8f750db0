/*
 * Builds the config spec straight from a fresh builder, so it defines no options at all.
 */
package com.teltavel.woh.heaven_block;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    static final ModConfigSpec SPEC = BUILDER.build();
}
