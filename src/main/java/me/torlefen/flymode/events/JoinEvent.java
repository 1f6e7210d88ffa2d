/*
 * Restores stored flight on join. A player listed in data.yml is given flight permission and put
 * straight into flying; other players are left as they are.
 */
package me.torlefen.flymode.events;

import me.torlefen.flymode.files.DataFile;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();

        // Players who are not listed are not changed, so flight granted by other means is not
        // turned off here.
        if (!DataFile.isInFlight(player.getUniqueId())) { return; }

        player.setAllowFlight(true);
        player.setFlying(true);
    }
}
