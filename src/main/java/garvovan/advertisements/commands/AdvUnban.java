/*
 * Reverses AdvBan: it resolves the name to a UUID and passes that UUID to Main.removeFromBanList.
 */
package garvovan.advertisements.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import garvovan.advertisements.listeners.PlayerJoin;
import garvovan.advertisements.main.Main;

public class AdvUnban implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("advunban")){
			// An argument count other than one returns false so Bukkit shows usage.
			if (args.length == 1) {
				String uuid = PlayerJoin.getUUID(args[0]);
				if (uuid != null) {
					// The confirmation is sent whether or not the UUID was banned before.
					Main.removeFromBanList(uuid);
					sender.sendMessage(ChatColor.RED + args[0] + ChatColor.DARK_RED + " is no longer banned from creating ads.");
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "Could not find requested UUID.");
				}
				return true;
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "Invalid number of arguments.");
			}
		}
		return false;
	}

}
