/*
 * Deletes another player's running advertisement. It finds their UUID from the name given, then
 * clears the advertisements.<uuid> entry if one exists.
 */
package garvovan.advertisements.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import garvovan.advertisements.listeners.PlayerJoin;
import garvovan.advertisements.main.Main;

public class AdvRemove implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("advremove")){
			if (args.length == 1) {
				String uuid = PlayerJoin.getUUID(args[0]);
				if (uuid != null) {
					// Checks before clearing so the sender is told when there was nothing to
					// remove, rather than being told of a removal that did nothing.
					if (Main.advertisements.config.getString("advertisements." + uuid) != null) {
						// Setting the path to null clears the entry, which also drops it from the
						// list ViewAdvertisements reads.
						Main.advertisements.set("advertisements." + uuid, null);
						sender.sendMessage(ChatColor.DARK_RED + "Removed " + ChatColor.RED + args[0] + ChatColor.DARK_RED + "'s advertisement.");
					} else {
						sender.sendMessage(ChatColor.RED + args[0] + ChatColor.DARK_RED + " does not have a current advertisement.");
					}
				} else {
					sender.sendMessage(ChatColor.DARK_RED + "Could not find requested UUID.");
				}
				// True is returned here even on a failed lookup, so Bukkit adds no usage message.
				return true;
			} else {
				sender.sendMessage(ChatColor.DARK_RED + "Invalid number of arguments.");
			}
		}
		return false;
	}

}
