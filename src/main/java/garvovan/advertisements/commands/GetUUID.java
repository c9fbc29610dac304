/*
 * Prints the UUID stored for a given player name, for admins who need the identifier used by the
 * other commands.
 */
package garvovan.advertisements.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import garvovan.advertisements.listeners.PlayerJoin;

public class GetUUID implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("getuuid")) {
			if (args.length == 1) {
				sender.sendMessage(ChatColor.GOLD + "Searching for UUID of " + ChatColor.YELLOW + args[0]);
				// The search only covers names recorded by PlayerJoin and matches case exactly. A
				// miss reports "Player not found." and still returns true.
				String uuid = PlayerJoin.getUUID(args[0]);
				if (uuid != null) {
					sender.sendMessage(ChatColor.YELLOW + uuid);
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "Player not found.");
				}
				return true;
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "Invalid amount of arguments.");
			}
		}
		return false;
	}

}
