/*
 * Clears a player's advertisement when they leave, so ads last only while their author is online.
 */
package garvovan.advertisements.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import garvovan.advertisements.main.Main;

public class PlayerQuit implements Listener {
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		// Writes only when an entry exists, which avoids needless changes for players without ads.
		if (Main.advertisements.config.get("advertisements." + player.getUniqueId().toString()) != null) {
			Main.advertisements.set("advertisements." + player.getUniqueId().toString(), null);
		}
	}
	
}
