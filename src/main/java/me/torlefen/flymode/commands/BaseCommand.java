/*
 * Shared output helper for the command classes. It looks up a message, fills in placeholders, and
 * sends the result either to the action bar or to chat.
 */
package me.torlefen.flymode.commands;

import java.util.HashMap;
import java.util.Map;

import me.torlefen.flymode.ActionBar;
import me.torlefen.flymode.files.ConfigFile;
import me.torlefen.flymode.files.MessagesFile;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BaseCommand {
    public static void register() {

    }

    /**
     * Looks up the text, applies every replacement, and then picks the channel. The action bar is
     * used only when the sender is a player, use-actionbar is true and the caller allows it;
     * otherwise the text goes to chat. Each key is used as a regular expression by replaceAll, and
     * each value as a replacement string. For example, fly-player-enabled with %player% mapped to
     * Steve puts Steve wherever %player% appears.
     */
    public static void sendMessage(String messageKey, CommandSender sender, HashMap<String, String> replace, boolean allowActionbar) {
        String message = MessagesFile.get(messageKey);

        if (replace != null) {
            for (Map.Entry<String, String> entry : replace.entrySet()) {
                message = message.replaceAll(entry.getKey(), entry.getValue());
            }
        }

        if (sender instanceof Player && (Boolean)ConfigFile.get("use-actionbar") && allowActionbar) {
            Player player = (Player) sender;

            ActionBar.send(player, message);
        } else {
            sender.sendMessage(message);
        }
    }

}
