/*
 * Loads chat messages from messages.yml into a fixed map of keys and returns them with colour
 * codes applied. If the file is missing, the bundled copy is written out before reading. Every
 * message except prefix has %prefix% replaced by the prefix text.
 */
package me.torlefen.flymode.files;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import me.torlefen.flymode.FlyMode;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessagesFile {

    /**
     * Fixes which keys load reads and save writes. Keys in the file that are not listed here are
     * ignored.
     */
    private static Map<String, String> messages = new HashMap<String, String>() {{
        put("prefix", "");
        put("fly-enabled", "");
        put("fly-disabled", "");
        put("fly-player-enabled", "");
        put("fly-player-disabled", "");
        put("player-only-command", "");
    }};

    public static void setup() {
        load();
        save();
    }

    public static void load() {
        File dataFile = new File("plugins/FlyMode", "messages.yml");
        FileConfiguration data = YamlConfiguration.loadConfiguration(dataFile);

        // When the file is missing, the first load read nothing. The bundled copy is saved and
        // read again, so the map is filled from it.
        if (!dataFile.exists()) {
            FlyMode.getPlugin().saveResource("messages.yml", false);

            data = YamlConfiguration.loadConfiguration(dataFile);

            System.out.println(data.get("prefix"));
        }

        for (Map.Entry<String, String> message : messages.entrySet()) {
            // A key missing from the file gives null for that message.
            message.setValue(data.getString(message.getKey()));
        }
    }

    public static void save() {
        File dataFile = new File("plugins/FlyMode", "messages.yml");
        // The file is loaded first and only the map's keys are overwritten, so other entries in
        // the file are kept.
        FileConfiguration data = YamlConfiguration.loadConfiguration(dataFile);

        for (Map.Entry<String, String> message : messages.entrySet()) {
            data.set(message.getKey(), message.getValue());
        }

        try {
            data.save(dataFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A key not in the map gives null, so the translate or replace call throws.
     */
    public static String get(String key) {
        if (key.equals("prefix")) {
            return ChatColor.translateAlternateColorCodes('&', messages.get(key));
        }
        // For example, prefix "&7[Fly] " and a message "%prefix%&aFlying" give "§7[Fly] §aFlying".
        // The & codes in the prefix are translated together with the message.
        return ChatColor.translateAlternateColorCodes('&', messages.get(key).replace("%prefix%", messages.get("prefix")));
    }

}
