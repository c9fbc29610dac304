/*
 * Enables the plug-in. onEnable opens advertisements.yml, players.yml and bans.yml in the data
 * folder and makes sure the advertisements section exists. It then binds each command to its
 * executor and registers the join and quit listeners. The ban list is a string list of UUIDs under
 * the key banned. It is reread from the loaded configuration on every call and saved whole through
 * DataFile.set after each change. The static fields and ban methods hold nothing until onEnable
 * has run.
 */
package garvovan.advertisements.main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import garvovan.advertisements.commands.AdvBan;
import garvovan.advertisements.commands.AdvCheckBan;
import garvovan.advertisements.commands.AdvRemove;
import garvovan.advertisements.commands.AdvUnban;
import garvovan.advertisements.commands.Advertise;
import garvovan.advertisements.commands.GetUUID;
import garvovan.advertisements.commands.ViewAdvertisements;
import garvovan.advertisements.listeners.PlayerJoin;
import garvovan.advertisements.listeners.PlayerQuit;

/**
 * Loads the data files and joins the commands and listeners.
 */
public class Main extends JavaPlugin {
	public static DataFile advertisements;
	public static DataFile players;
	private static DataFile bans;

	@Override
	public void onEnable() {
		advertisements = new DataFile(getDataFolder(), "advertisements.yml");
		players = new DataFile(getDataFolder(), "players.yml");
		bans = new DataFile(getDataFolder(), "bans.yml");
		// The list reads this section, so it exists before the first ad.
		if (advertisements.config.getConfigurationSection("advertisements") == null) {
			advertisements.config.createSection("advertisements");
		}
		getCommand("advertise").setExecutor(new Advertise());
		getCommand("viewadvertisements").setExecutor(new ViewAdvertisements());
		getCommand("advban").setExecutor(new AdvBan());
		getCommand("advunban").setExecutor(new AdvUnban());
		getCommand("advcheckban").setExecutor(new AdvCheckBan());
		getCommand("advremove").setExecutor(new AdvRemove());
		getCommand("getuuid").setExecutor(new GetUUID());
		Bukkit.getPluginManager().registerEvents(new PlayerJoin(), this);
		Bukkit.getPluginManager().registerEvents(new PlayerQuit(), this);
	}

	public static void addToBanList(String uuid) {
		List<String> banned = bans.config.getStringList("banned");
		// A UUID is listed once, so one unban lifts any number of bans.
		if (!banned.contains(uuid)) {
			banned.add(uuid);
			bans.set("banned", banned);
		}
	}

	/**
	 * Removing a UUID that is not listed leaves the list as it was, but the file is still
	 * rewritten.
	 */
	public static void removeFromBanList(String uuid) {
		List<String> banned = bans.config.getStringList("banned");
		banned.remove(uuid);
		bans.set("banned", banned);
	}

	/**
	 * Reads the configuration in memory, not the file, so it sees each change made by the two
	 * methods above at once.
	 */
	public static boolean isBanned(String uuid) {
		return bans.config.getStringList("banned").contains(uuid);
	}

}
