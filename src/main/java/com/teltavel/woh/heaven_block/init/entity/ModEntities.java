/*
 * Registers four monster entity types that construct vanilla Zombie instances. Each type gets the
 * zombie's default attribute set when the attribute creation event fires, and on the client each
 * is drawn with the zombie renderer. register() must be called with the mod event bus: it attaches
 * the type register and adds the attribute listener. The renderer hook is instead found through
 * the subscriber annotation on the nested class. The spawn eggs in ModItems hold these same
 * holders and resolve them when used.
 */
package com.teltavel.woh.heaven_block.init.entity;

import com.teltavel.woh.heaven_block.HeavenBlockMod;

import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, HeavenBlockMod.MOD_ID);

    /**
     * Typed as EntityType<Zombie>, which lets ModItems.registerSpawnEgg accept these holders as
     * Mob type suppliers.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> ABEL = registerBoss("abel");
    public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> SCAR = registerBoss("scar");
    public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> THAWNE = registerBoss("thawne");
    public static final DeferredHolder<EntityType<?>, EntityType<Zombie>> DIAVOLO = registerBoss("diavolo");

    // The bosses are built on the vanilla zombie, with its size
    private static DeferredHolder<EntityType<?>, EntityType<Zombie>> registerBoss(String name) {
        // The builder runs inside the supplier, so each type is created only when the entity
        // registry event fires.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.<Zombie>of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F).build(name));
    }

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
        // EntityAttributeCreationEvent is fired on the mod bus, so the listener must be added
        // there. The holders it reads are resolved by the time the event fires.
        eventBus.addListener(ModEntities::registerAttributes);
    }

    /**
     * Zombie.createAttributes() is called once per type, so each gets its own builder with the
     * zombie's base stats. A change made to one line here leaves the other three as they were.
     */
    private static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ABEL.get(), Zombie.createAttributes().build());
        event.put(SCAR.get(), Zombie.createAttributes().build());
        event.put(THAWNE.get(), Zombie.createAttributes().build());
        event.put(DIAVOLO.get(), Zombie.createAttributes().build());
    }

    /**
     * Dist.CLIENT keeps this subscriber off dedicated servers, which have no renderer classes.
     */
    @EventBusSubscriber(modid = HeavenBlockMod.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // All four types are drawn with the vanilla zombie renderer, so they share its model
            // and textures.
            event.registerEntityRenderer(ABEL.get(), ZombieRenderer::new);
            event.registerEntityRenderer(SCAR.get(), ZombieRenderer::new);
            event.registerEntityRenderer(THAWNE.get(), ZombieRenderer::new);
            event.registerEntityRenderer(DIAVOLO.get(), ZombieRenderer::new);
        }
    }
}
