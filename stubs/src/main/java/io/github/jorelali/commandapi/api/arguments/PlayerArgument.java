// Stand-in for CommandAPI's PlayerArgument: the online player of the typed name.
package io.github.jorelali.commandapi.api.arguments;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerArgument extends Argument {
    @Override
    public Object parse(String word) {
        Player player = Bukkit.getPlayerExact(word);
        if (player == null) {
            throw new IllegalArgumentException("No player was found: " + word);
        }
        return player;
    }
}
