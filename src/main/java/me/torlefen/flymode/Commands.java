/*
 * Registers the plugin's three chat commands, fly, flymode and flymodeconfig, each through its own
 * class's static register method.
 */
package me.torlefen.flymode;

import me.torlefen.flymode.commands.FlyCommand;
import me.torlefen.flymode.commands.FlyModeCommand;
import me.torlefen.flymode.commands.FlyModeConfigCommand;

public class Commands {
    public static void register() {
        FlyCommand.register();
        FlyModeCommand.register();
        FlyModeConfigCommand.register();
    }
}
