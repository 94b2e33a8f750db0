// Stand-in for Minecraft's ZombieRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.monster.Zombie;

public class ZombieRenderer extends EntityRenderer<Zombie> {
    /**
     * Ignores the context and builds nothing, whereas Minecraft's builds the zombie model from it.
     */
    public ZombieRenderer(EntityRendererProvider.Context context) {
    }
}
