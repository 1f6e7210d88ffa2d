// Stand-in for CommandAPI's CommandPermission: the permission a command or an argument needs.
package io.github.jorelali.commandapi.api;

public class CommandPermission {
    final String permission;

    private CommandPermission(String permission) {
        this.permission = permission;
    }

    public static CommandPermission fromString(String permission) {
        return new CommandPermission(permission);
    }
}
