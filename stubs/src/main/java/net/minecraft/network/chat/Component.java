// Stand-in for Minecraft's Component: text shown to a player.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent translatable(String key) { return new MutableComponent(key); }
}
