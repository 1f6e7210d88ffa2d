// Stand-in for the CommandAPI library: keeps each command's registered forms and runs typed lines against them.
package io.github.jorelali.commandapi.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.github.jorelali.commandapi.api.arguments.Argument;
import io.github.jorelali.commandapi.api.arguments.LiteralArgument;

import org.bukkit.command.CommandSender;

public class CommandAPI {
    private static final CommandAPI INSTANCE = new CommandAPI();

    // Keyed by command name and arguments, so registering the same form again replaces it.
    private final Map<String, List<Argument>> forms = new LinkedHashMap<>();
    private final Map<String, CommandPermission> permissions = new HashMap<>();
    private final Map<String, CommandExecutor> executors = new HashMap<>();

    public static CommandAPI getInstance() {
        return INSTANCE;
    }

    // The arguments are copied, so later changes to the caller's map make no difference.
    public void register(String commandName, CommandPermission permissions, LinkedHashMap<String, Argument> args, CommandExecutor executor) {
        String form = commandName + " " + args.values();
        forms.put(form, new ArrayList<>(args.values()));
        this.permissions.put(form, permissions);
        executors.put(form, executor);
    }

    // Runs the form that fits a typed line, with or without its slash: literals must match, the rest give values.
    // A form that the sender lacks a permission for is hidden.
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        for (String form : forms.keySet()) {
            List<Argument> arguments = forms.get(form);
            boolean fits = form.startsWith(words[0] + " ") && words.length == arguments.size() + 1 && allows(sender, permissions.get(form));
            for (int i = 0; fits && i < arguments.size(); i++) {
                Argument argument = arguments.get(i);
                fits = allows(sender, argument.getArgumentPermission())
                        && !(argument instanceof LiteralArgument && !argument.toString().equals(words[i + 1]));
            }
            if (!fits) {
                continue;
            }
            List<Object> values = new ArrayList<>();
            try {
                for (int i = 0; i < arguments.size(); i++) {
                    if (!(arguments.get(i) instanceof LiteralArgument)) {
                        values.add(arguments.get(i).parse(words[i + 1]));
                    }
                }
            } catch (IllegalArgumentException e) {
                sender.sendMessage(e.getMessage());
                return;
            }
            executors.get(form).run(sender, values.toArray());
            return;
        }
        sender.sendMessage("Unknown command, wrong arguments or no permission: " + line);
    }

    private static boolean allows(CommandSender sender, CommandPermission permission) {
        return permission == null || sender.hasPermission(permission.permission);
    }
}
