// Stand-in for the Bukkit server API, not the real one: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {
	public File dataFolder; // set by the stand-in server before onEnable

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Command getCommand(String name) {
		return Bukkit.server.commands.get(name);
	}
}
