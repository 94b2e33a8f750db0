// Stand-in for Minecraft's Abilities: flight and creative building.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean mayfly, flying, instabuild;
    private float flyingSpeed = 0.05F;

    public float getFlyingSpeed() { return flyingSpeed; }

    public void setFlyingSpeed(float speed) { flyingSpeed = speed; }
}
