// Stand-in for Minecraft's BlockBehaviour: only its properties.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        float destroyTime;

        public static Properties of() { return new Properties(); }

        /**
         * Sets destroy time only; Minecraft's also sets explosion resistance.
         */
        public Properties strength(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }
    }
}
