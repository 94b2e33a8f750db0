// Stand-in for Minecraft's Parrot.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.Level;

public class Parrot extends TamableAnimal {
    public Parrot(Level level) {
        super(level);
    }
}
