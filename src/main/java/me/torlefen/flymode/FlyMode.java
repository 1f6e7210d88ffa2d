/*
 * Plugin entry point that wires everything up when the server enables the plugin. It stores itself
 * in a static field so the file helpers can reach the plugin's config and resources. It then
 * registers the commands and the join listener, and loads config.yml, data.yml and messages.yml.
 */
package me.torlefen.flymode;

import me.torlefen.flymode.events.JoinEvent;
import me.torlefen.flymode.files.ConfigFile;
import me.torlefen.flymode.files.DataFile;
import me.torlefen.flymode.files.MessagesFile;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class FlyMode extends JavaPlugin {

    private static final String VERSION = "2.0.0";
    private static FlyMode PLUGIN;

    @Override
    public void onEnable(){
        // Set first, because ConfigFile and MessagesFile call getPlugin(); any setup run before
        // this line would get null.
        PLUGIN = this;

        Commands.register();

        // Without this registration the listener never fires, and stored flight states would not
        // be restored when a player joins.
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new JoinEvent(), this);

        ConfigFile.setup();
        DataFile.setup();
        MessagesFile.setup();

        getLogger().info("Plugin successfully enabled");
    }

    public static FlyMode getPlugin() {
        return PLUGIN;
    }

    public static String getVersion() {
        return VERSION;
    }
}
