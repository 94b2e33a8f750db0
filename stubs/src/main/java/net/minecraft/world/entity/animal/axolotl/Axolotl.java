// Stand-in for Minecraft's Axolotl.
package net.minecraft.world.entity.animal.axolotl;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Axolotl extends LivingEntity {
    public Axolotl(Level level) {
        super(null, level);
    }
}
