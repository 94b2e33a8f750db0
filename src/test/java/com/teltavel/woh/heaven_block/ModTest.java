/*
 * Base of the mod's tests. JUnit runs load once per test class, before that class's tests, and
 * load puts the mod's main class, loaded by name, into the static container that all subclasses
 * share. player() spawns new players into the level.
 */
package com.teltavel.woh.heaven_block;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;

/** Loads the mod through the stand-in loader, as the start does (once per JVM). */
public abstract class ModTest {
    protected static ModContainer container;
    /**
     * Because this is an instance field, JUnit's default lifecycle gives each test method its own
     * level.
     */
    protected final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        container = ModLoader.load(HeavenBlockMod.class.getName());
    }

    protected Player player() {
        UUID id = UUID.randomUUID();
        Player player = new Player(level, new GameProfile(id, id.toString()));
        level.addFreshEntity(player);
        return player;
    }
}
