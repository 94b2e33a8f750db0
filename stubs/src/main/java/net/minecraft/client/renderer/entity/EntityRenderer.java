// Stand-in for Minecraft's EntityRenderer: no renderer is rebuilt here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
}
