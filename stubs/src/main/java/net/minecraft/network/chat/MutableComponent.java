// Stand-in for Minecraft's MutableComponent: a translation key and its formatting (no language files are read).
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String key;
    private final Set<ChatFormatting> style = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String key) {
        this.key = key;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        style.add(format);
        return this;
    }

    public Set<ChatFormatting> getStyle() { return style; }

    @Override
    public String getString() { return key; }
}
