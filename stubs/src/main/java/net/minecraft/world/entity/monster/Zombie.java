// Stand-in for Minecraft's Zombie: its attributes.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Mob {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public Zombie(Level level) {
        // Passes a null type, unlike Minecraft, which uses EntityType.ZOMBIE.
        this(null, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Built on living attributes, without the reinforcement-spawn chance Minecraft's zombie
        // also gets.
        return createLivingAttributes().add(Attributes.FOLLOW_RANGE, 35).add(Attributes.MOVEMENT_SPEED, 0.23)
                .add(Attributes.ATTACK_DAMAGE, 3).add(Attributes.ARMOR, 2);
    }

    @Override
    protected AttributeSupplier.Builder defaultAttributes() { return createAttributes(); }
}
