/*
 * Keeps a table under player.<uuid> holding each player's last seen name. The join handler
 * refreshes it, and every command uses it for name-to-UUID lookups.
 */
package garvovan.advertisements.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import garvovan.advertisements.main.Main;

public class PlayerJoin implements Listener {
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// Writes only when the entry is missing or the name has changed, so a renamed player's
		// entry is overwritten.
		if (Main.players.config.get("player." + player.getUniqueId().toString()) == null || !Main.players.config.getString("player." + player.getUniqueId().toString()).equals(player.getName())) {
			Main.players.set("player." + player.getUniqueId().toString(), player.getName());
		}
	}
	
	/**
	 * A linear scan over all stored UUIDs that returns the first one whose name matches exactly.
	 * It returns null when no players are stored.
	 */
	public static String getUUID(String name) {
		if (Main.players.config.getConfigurationSection("player") == null) { return null; }
		for (String uuid: Main.players.config.getConfigurationSection("player").getKeys(false)) {
			if (Main.players.config.getString("player." + uuid).equals(name)) { return uuid; }
		}
		return null;	
	}
	
	/**
	 * Looks up by UUID directly and returns whatever name is stored at that path.
	 */
	public static String getName(String uuid) {
		return Main.players.config.getString("player." + uuid);
	}
	
}
