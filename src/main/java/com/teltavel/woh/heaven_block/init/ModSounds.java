/*
 * Registers one sound event, whose id is the mod namespace plus boss_sign_sfx, through a deferred
 * register that register() attaches to the mod event bus.
 */
package com.teltavel.woh.heaven_block.init;

import com.teltavel.woh.heaven_block.HeavenBlockMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, HeavenBlockMod.MOD_ID);

    /**
     * A variable-range event has no fixed hearing distance; it scales with the volume it is played
     * at. Its location repeats the registry name, so the sound has the same id in both places.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> BOSS_SIGN_SFX = SOUND_EVENTS.register("boss_sign_sfx",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(HeavenBlockMod.MOD_ID, "boss_sign_sfx")));

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
