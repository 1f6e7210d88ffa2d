/*
 * Holds plugin settings read from config.yml in a static map. Only keys already in the map are
 * read, each as a boolean. setup must run after the plugin instance is set.
 */
package me.torlefen.flymode.files;

import java.util.HashMap;
import java.util.Map;

import me.torlefen.flymode.FlyMode;

public class ConfigFile {

    /**
     * Sets which keys load reads. The values here apply until the first load.
     */
    private static Map<String, Object> config = new HashMap<String, Object>() {{
        put("use-actionbar", true);
    }};


    public static void setup() {
        // Writes the bundled default values into config.yml on disk, so a new install gets a
        // complete file.
        FlyMode.getPlugin().getConfig().options().copyDefaults(true);
        FlyMode.getPlugin().saveConfig();

        load();
    }

    public static void load() {
        // getConfig() keeps what it first read, so config.yml is read again from disk.
        FlyMode.getPlugin().reloadConfig();

        for (Map.Entry<String, Object> entry :  config.entrySet()) {
            // Every value is replaced with the boolean stored under its key in the file.
            entry.setValue(FlyMode.getPlugin().getConfig().getBoolean(entry.getKey()));
        }
    }


    public static Object get(String key) {
        return config.get(key);
    }
}
