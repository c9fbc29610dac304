/*
 * Lets players create or remove their own single advertisement. A new ad is stored under
 * advertisements.<uuid> and announced to staff.
 */
package garvovan.advertisements.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import garvovan.advertisements.listeners.PlayerJoin;
import garvovan.advertisements.main.Main;

public class Advertise implements CommandExecutor {
	/**
	 * Sends the new ad only to online players with advertisements.admin.show. The author sees it
	 * separately through the confirmation message.
	 */
	public void sendAdvMessage(Player player, String advertisement) {
		for (Player p: Bukkit.getOnlinePlayers()) {
			if (p.hasPermission("advertisements.admin.show")) {
				p.sendMessage(ChatColor.GOLD + "New Ad by " + player.getName() + ": " + ChatColor.YELLOW + advertisement);
			}
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Ads are keyed by the sender's UUID, so the console and other non-players are turned
		// away.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("advertise")){
				// The ban check looks up the UUID from the player's current name, while the ad
				// entries below use getUniqueId directly.
				if (!Main.isBanned(PlayerJoin.getUUID(player.getName()))) {
					if (args.length >= 1) {
						// A first word of remove, in any case, is always read as a removal. It
						// never starts a new ad.
						if (args[0].equalsIgnoreCase("remove")) {
							if (Main.advertisements.config.get("advertisements." + player.getUniqueId().toString()) != null) {
								Main.advertisements.set("advertisements." + player.getUniqueId().toString(), null);
								player.sendMessage(ChatColor.GOLD + "Successfully removed current advertisement.");
							} else {
								player.sendMessage(ChatColor.DARK_RED + "You do not have an advertisement running currently.");
							}
							return true;
						}
						
						// Each player may hold at most one ad. A second attempt is refused until
						// the first is removed.
						if (Main.advertisements.config.get("advertisements." + player.getUniqueId().toString()) == null) {
							StringBuilder sb = new StringBuilder();
							// Joins the arguments with single spaces, so ["Selling", "cheap",
							// "wood"] is stored as "Selling cheap wood".
							for (int i = 0; i < args.length; i++) {
								sb.append(args[i]);
								if (i < args.length - 1) {
									sb.append(" ");
								}
							}
							
							Main.advertisements.set("advertisements." + player.getUniqueId().toString(), sb.toString());
							player.sendMessage(ChatColor.GOLD + "Created new advertisement: " + ChatColor.YELLOW + sb.toString());
							sendAdvMessage(player,sb.toString());
							return true;
						} else {
							player.sendMessage(ChatColor.DARK_RED + "You already have an advertisement running. Do " + ChatColor.RED + "/advertise remove" + ChatColor.DARK_RED + " to cancel it.");
						}
					} else {
						player.sendMessage(ChatColor.DARK_RED + "Not enough arguments.");
					}
				} else {
					player.sendMessage(ChatColor.DARK_RED + "You are banned from creating advertisements.");
				}
				// Every outcome for the advertise command returns true. Only a non-matching
				// command name reaches false.
				return true;
			}
		} else {
			sender.sendMessage(ChatColor.DARK_RED + "This command can't be executed by non-players.");
			return true;
		}
		return false;
	}

}
