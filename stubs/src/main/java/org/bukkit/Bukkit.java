// Stand-in for the Bukkit server API, not the real one: only what the plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import standin.ConsoleServer;

public final class Bukkit {
	public static ConsoleServer server; // set by the running stand-in server

	public static Collection<Player> getOnlinePlayers() {
		return server.online.values();
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
}
