/*
 * Handles the advban command by turning a player name into a UUID through the name table kept by
 * PlayerJoin, then adding that UUID to Main's ban list.
 */
package garvovan.advertisements.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import garvovan.advertisements.listeners.PlayerJoin;
import garvovan.advertisements.main.Main;

public class AdvBan implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("advban")){
			// Only one argument, the name, is accepted. Any other count falls through to return
			// false, which makes Bukkit show the command's usage.
			if (args.length == 1) {
				// The name must exactly match a stored name, case included. Names never recorded
				// on join give null.
				String uuid = PlayerJoin.getUUID(args[0]);
				if (uuid != null) {
					Main.addToBanList(uuid);
					sender.sendMessage(ChatColor.RED + args[0] + ChatColor.DARK_RED + " was banned from creating ads.");
					// The ban only blocks new ads. An existing entry under advertisements stays
					// until AdvRemove or the player's quit clears it.
					sender.sendMessage(ChatColor.RED + "" + ChatColor.ITALIC + "Note: this does NOT remove the current ad, if any.");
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
