/*
 * Stores in data.yml the UUIDs of players whose flight is enabled. Every query and update re-reads
 * the file first, and every update writes it back, so the file on disk is what counts.
 */
package me.torlefen.flymode.files;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class DataFile {

    /**
     * UUIDs are kept as strings, because that is how the YAML list stores them.
     */
    private static List<String> flying = new ArrayList<>();


    public static void setup() {
        load();
        // Saving right after loading creates data.yml if it does not yet exist.
        save();
    }

    public static void load() {
        // The path is relative to the server's working directory, not the plugin's data folder.
        File dataFile = new File("plugins/FlyMode", "data.yml");
        FileConfiguration data = YamlConfiguration.loadConfiguration(dataFile);

        flying = data.getStringList("flying");
    }

    public static void save() {
        File dataFile = new File("plugins/FlyMode", "data.yml");
        // The file is re-read before the list is set, so any other keys in data.yml are kept.
        FileConfiguration data = YamlConfiguration.loadConfiguration(dataFile);

        data.set("flying", flying);

        try {
            data.save(dataFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isInFlight(UUID uuid) {
        load();

        return flying.contains(uuid.toString());
    }

    public static void setFlightState(UUID uuid, boolean state) {
        load();

        // Removing a UUID that is not present does nothing. Adding checks first, so each UUID
        // appears at most once.
        if (!state) {
            flying.remove(uuid.toString());
        } else {
            if (!flying.contains(uuid.toString())) {
                flying.add(uuid.toString());
            }
        }

        save();
    }

}
