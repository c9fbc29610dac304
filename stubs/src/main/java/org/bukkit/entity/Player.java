// Stand-in for the Bukkit server API, not the real one: only what the plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final UUID uuid;

	public Player(String name, UUID uuid) {
		this.name = name;
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	// Ops hold every permission, other players none.
	public boolean hasPermission(String permission) {
		return Bukkit.server.ops.contains(name);
	}

	public void sendMessage(String message) {
		Bukkit.server.print(name, message);
	}
}
