// Stand-in for CommandAPI's Argument: one word of a command, with the permission it may need.
package io.github.jorelali.commandapi.api.arguments;

import io.github.jorelali.commandapi.api.CommandPermission;

public abstract class Argument {
    private CommandPermission permission;

    public Argument withPermission(CommandPermission permission) {
        this.permission = permission;
        return this;
    }

    public CommandPermission getArgumentPermission() {
        return permission;
    }

    // The value of a typed word; an IllegalArgumentException tells the sender what is wrong.
    public Object parse(String word) {
        return word;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
