// Stand-in for a Minecraft server and its console, itself a sender with every permission.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import io.github.jorelali.commandapi.api.CommandAPI;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Console implements PluginManager, CommandSender {
    private final PrintStream out;
    private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Console(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%n");
        Console console = new Console(System.out);
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            console.load(jar.toURI().toURL());
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            console.run(line);
        }
    }

    // Loads a plug-in (a jar, or a folder of classes) by its plugin.yml, then enables it.
    public void load(URL location) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {location}, getClass().getClassLoader());
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).newInstance();
        plugin.init(description.getString("name"));
        plugin.onEnable();
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+", 3);
        try {
            if (words[0].equals("join")) {
                players.put(words[1], new OnlinePlayer(words[1]));
                out.println(words[1] + " joined the game");
                callEvent(new PlayerJoinEvent(players.get(words[1])));
            } else if (words[0].equals("op")) {
                ops.add(words[1]);
                out.println("Made " + words[1] + " a server operator");
            } else if (words[0].equals("as") && players.containsKey(words[1])) {
                CommandAPI.getInstance().dispatch(players.get(words[1]), words[2]);
            } else if (words[0].equals("list")) {
                for (OnlinePlayer player : players.values()) {
                    out.println(player.name + ": allow-flight " + player.allowFlight + ", flying " + player.flying);
                }
            } else if (!words[0].isEmpty()) {
                CommandAPI.getInstance().dispatch(this, line);
            }
        } catch (RuntimeException e) {
            out.println("Error: " + e);
        }
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public Player getPlayerExact(String name) {
        // Names match case-sensitively here, while Bukkit's getPlayerExact ignores case.
        return players.get(name);
    }

    /**
     * The plugin argument is ignored here; Bukkit refuses a listener from a plug-in that is not
     * enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    // Hands the event to each @EventHandler method that takes it.
    public void callEvent(Event event) {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A handler's exception reaches run as an IllegalStateException and is
                        // printed there, while Bukkit's plugin manager logs it and goes on to the
                        // other handlers.
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }

    public void sendMessage(String message) {
        out.println(message);
    }

    public String getName() {
        return "CONSOLE";
    }

    public boolean hasPermission(String name) {
        return true;
    }

    private class OnlinePlayer extends Player.Spigot implements Player {
        final String name;
        boolean allowFlight;
        boolean flying;

        OnlinePlayer(String name) {
            this.name = name;
        }

        public void sendMessage(String message) {
            out.println("[" + name + "] " + message);
        }

        @Override
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String where = position == ChatMessageType.ACTION_BAR ? " action bar" : "";
            out.println("[" + name + where + "] " + BaseComponent.toLegacyText(components));
        }

        public String getName() {
            return name;
        }

        // A player has a permission only when op.
        public boolean hasPermission(String permission) {
            return ops.contains(name);
        }

        // Offline mode: the same name is the same player.
        public UUID getUniqueId() {
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        }

        public boolean getAllowFlight() {
            return allowFlight;
        }

        // Disallowing flight ends flying.
        public void setAllowFlight(boolean flight) {
            allowFlight = flight;
            flying = flying && flight;
        }

        public void setFlying(boolean value) {
            if (value && !allowFlight) {
                throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
            }
            flying = value;
        }

        public Player.Spigot spigot() {
            return this;
        }
    }
}
