/*
 * Defines /flymode <players> enable and /flymode <players> disable. A loop over a name-to-boolean
 * map registers each literal as its own command form. Every selected player gets the chosen state
 * stored and applied. Messages go out only to players whose flight permission actually changes.
 */
package me.torlefen.flymode.commands;

import io.github.jorelali.commandapi.api.CommandAPI;
import io.github.jorelali.commandapi.api.CommandPermission;
import io.github.jorelali.commandapi.api.arguments.Argument;
import io.github.jorelali.commandapi.api.arguments.EntitySelectorArgument;
import io.github.jorelali.commandapi.api.arguments.LiteralArgument;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;

import me.torlefen.flymode.files.DataFile;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyModeCommand extends BaseCommand {
    public static void register() {
        // Each key becomes the literal argument, and its value becomes the flight state that form
        // sets.
        HashMap<String, Boolean> states = new HashMap<>();
        states.put("enable", true);
        states.put("disable", false);

        for (String key : states.keySet()) {
            LinkedHashMap<String, Argument> arguments = new LinkedHashMap<>();

            arguments.put("players", new EntitySelectorArgument(EntitySelectorArgument.EntitySelector.MANY_PLAYERS));
            arguments.put(key, new LiteralArgument(key));

            // flymode <players> [enable|disable]
            CommandAPI.getInstance().register("flymode", CommandPermission.fromString("flymode.command.flymode"), arguments, (sender, args) -> {
                // The MANY_PLAYERS selector makes the first argument a collection of players.
                Collection<Player> targetPlayers = (Collection<Player>) args[0];
                boolean state = states.get(key);

                for (Player targetPlayer : targetPlayers) {
                    // Skips the messages when nothing changes. For example, enable on a player who
                    // can already fly sends nothing, though the state is still saved below.
                    if (state && !targetPlayer.getAllowFlight()) {
                        sendMessage("fly-player-enabled", sender, new HashMap<String, String>() {
                            { put("%player%", targetPlayer.getName()); }
                        }, false);

                        sendMessage("fly-enabled", targetPlayer, null, true);
                    }

                    if (!state && targetPlayer.getAllowFlight()) {
                        sendMessage("fly-player-disabled", sender, new HashMap<String, String>() {
                            { put("%player%", targetPlayer.getName()); }
                        }, false);

                        sendMessage("fly-disabled", targetPlayer, null, true);
                    }

                    // The state is stored too, so joining again keeps it.
                    DataFile.setFlightState(targetPlayer.getUniqueId(), state);
                    targetPlayer.setAllowFlight(state);
                }
            });
        }
    }
}
