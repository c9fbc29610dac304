/*
 * Reports whether a named player's UUID is on Main's ban list, using PlayerJoin's stored names to
 * find the UUID.
 */
package garvovan.advertisements.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import garvovan.advertisements.listeners.PlayerJoin;
import garvovan.advertisements.main.Main;

public class AdvCheckBan implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("advcheckban")){
			// A wrong argument count leads to return false, so Bukkit also prints the usage text.
			if (args.length == 1) {
				// The lookup is case-sensitive and only knows players who have joined since names
				// were recorded.
				String uuid = PlayerJoin.getUUID(args[0]);
				if (uuid != null) {
					if (Main.isBanned(uuid)) {
						sender.sendMessage(ChatColor.RED + args[0] + ChatColor.DARK_RED + " is banned.");
					} else {
						sender.sendMessage(ChatColor.RED + args[0] + ChatColor.DARK_RED + " is not banned.");
					}
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "Could not find requested UUID.");
				}
				// Returns true for both found and unknown names, so no usage text follows these
				// replies.
				return true;
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "Invalid number of arguments.");
			}
		}
		return false;
	}

}
