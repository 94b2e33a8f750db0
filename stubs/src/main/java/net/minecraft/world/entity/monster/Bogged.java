// Stand-in for Minecraft's Bogged.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Bogged extends LivingEntity {
    public Bogged(Level level) {
        super(null, level);
    }
}
