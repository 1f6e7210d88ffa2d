// Stand-in for CommandAPI's EntitySelectorArgument, for MANY_PLAYERS: @a or a player's name, as a collection.
package io.github.jorelali.commandapi.api.arguments;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class EntitySelectorArgument extends Argument {

    public enum EntitySelector {
        MANY_PLAYERS
    }

    public EntitySelectorArgument(EntitySelector selector) {
    }

    // Empty when nobody matches.
    @Override
    public Object parse(String word) {
        Collection<Player> players = new ArrayList<>();
        Player player = Bukkit.getPlayerExact(word);
        if (word.equals("@a")) {
            players.addAll(Bukkit.getOnlinePlayers());
        } else if (player != null) {
            players.add(player);
        }
        return players;
    }
}
