// Stand-in for CommandAPI's CommandExecutor: runs a command with the values of its arguments.
package io.github.jorelali.commandapi.api;

import org.bukkit.command.CommandSender;

public interface CommandExecutor {
    void run(CommandSender sender, Object[] args);
}
