// Stand-in for Minecraft's ServerLevel: a server-side level; particles are not rendered here.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server = new MinecraftServer();

    public ServerLevel() {
        super(false);
    }

    public MinecraftServer getServer() { return server; }

    /**
     * Returns 0 and sends nothing; the game returns how many players it reached.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed) {
        return 0;
    }
}
