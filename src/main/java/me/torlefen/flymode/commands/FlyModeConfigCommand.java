/*
 * Defines /flymodeconfig subcommands, one literal per entry in the names list; reload is the only
 * entry. Reload re-reads config.yml and messages.yml into their in-memory maps. data.yml needs no
 * reload, because DataFile reads it from disk on every access.
 */
package me.torlefen.flymode.commands;

import io.github.jorelali.commandapi.api.CommandAPI;
import io.github.jorelali.commandapi.api.CommandPermission;
import io.github.jorelali.commandapi.api.arguments.Argument;
import io.github.jorelali.commandapi.api.arguments.LiteralArgument;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import me.torlefen.flymode.files.ConfigFile;
import me.torlefen.flymode.files.MessagesFile;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class FlyModeConfigCommand {
    public static void register() {
        ArrayList<String> names = new ArrayList<>();

        names.add("reload");

        for (String name : names) {
            LinkedHashMap<String, Argument> arguments = new LinkedHashMap<>();

            // A fresh map for each name gives each subcommand exactly one literal argument.
            arguments.put(name, new LiteralArgument(name));

            // A name added to the list without a matching branch here gets no command registered.
            if (name.equals("reload")) {
                // flymodeconfig reload
                CommandAPI.getInstance().register("flymodeconfig", CommandPermission.fromString("flymode.command.flymodeconfig"), arguments, (sender, args) -> {
                    ConfigFile.load();
                    MessagesFile.load();
                    // The confirmation is fixed text, with & colour codes, rather than an entry
                    // from messages.yml.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aConfig and messages loaded"));
                });
            }
        }
    }
}
