/*
 * Defines /fly, which toggles the sender's own flight permission, and /fly <player>, which toggles
 * another player's. Each toggle is written to DataFile before it is applied to the player, so the
 * stored state matches the new one. Messages are then chosen from the permission the player
 * actually ends up with.
 */
package me.torlefen.flymode.commands;

import io.github.jorelali.commandapi.api.CommandAPI;
import io.github.jorelali.commandapi.api.CommandPermission;
import io.github.jorelali.commandapi.api.arguments.Argument;
import io.github.jorelali.commandapi.api.arguments.PlayerArgument;

import java.util.HashMap;
import java.util.LinkedHashMap;

import me.torlefen.flymode.files.DataFile;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand extends BaseCommand {
    public static void register() {
        // Empty arguments at this point, so the first registration is the bare /fly form.
        LinkedHashMap<String, Argument> arguments = new LinkedHashMap<>();

        // fly
        CommandAPI.getInstance().register("fly", CommandPermission.fromString("flymode.command.fly"), arguments, (sender, args) -> {
            if (sender instanceof Player) {
                Player player = (Player) sender;

                // Stores the inverse of the current value, which is the value the next line sets.
                // For example, if getAllowFlight is false, true is stored and true is applied.
                DataFile.setFlightState(player.getUniqueId(), !player.getAllowFlight());

                player.setAllowFlight(!player.getAllowFlight());

                if (player.getAllowFlight()) {
                    sendMessage("fly-enabled", sender, null, true);
                } else {
                    sendMessage("fly-disabled", sender, null, true);
                }
            } else { sendMessage("player-only-command", sender, null, false); }
        });

        // The argument needs a second permission, flymode.command.fly.player, on top of
        // flymode.command.fly.
        arguments.put("player", new PlayerArgument().withPermission(CommandPermission.fromString("flymode.command.fly.player")));

        // fly <player>
        CommandAPI.getInstance().register("fly", CommandPermission.fromString("flymode.command.fly"), arguments, (sender, args) -> {
            // No player check here, so the console can use this form too. The sender gets chat
            // text, while the target may see the action bar.
            Player targetPlayer = (Player) args[0];

            DataFile.setFlightState(targetPlayer.getUniqueId(), !targetPlayer.getAllowFlight());

            targetPlayer.setAllowFlight(!targetPlayer.getAllowFlight());

            if (targetPlayer.getAllowFlight()) {
                sendMessage("fly-player-enabled", sender, new HashMap<String, String>() {
                    { put("%player%", targetPlayer.getName()); }
                }, false);

                sendMessage("fly-enabled", targetPlayer, null, true);
            } else {
                sendMessage("fly-player-disabled", sender, new HashMap<String, String>() {
                    { put("%player%", targetPlayer.getName()); }
                }, false);

                sendMessage("fly-disabled", targetPlayer, null, true);
            }
        });
    }
}
