// Stand-in for Minecraft's Commands: there is no command engine here, so a command does nothing.
package net.minecraft.commands;

public class Commands {
    public void performPrefixedCommand(CommandSourceStack source, String command) {
    }
}
