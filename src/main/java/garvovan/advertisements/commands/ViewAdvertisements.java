/*
 * Lists stored advertisements five per page, showing each author's recorded name beside the ad
 * text.
 */
package garvovan.advertisements.commands;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import garvovan.advertisements.listeners.PlayerJoin;
import garvovan.advertisements.main.Main;

public class ViewAdvertisements implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("viewadvertisements")) {
			int page = 1;
			if (args.length == 1){
				// Input that is not a number, or any value below 2, leaves page at 1.
				int in = 0;
				try {
					in = Integer.parseInt(args[0]);
				} catch (Exception e) {}
				if (in > 1) {
					page = in;
				}
			}
			Set<String> set = Main.advertisements.config.getConfigurationSection("advertisements").getKeys(false);
			int perPage = 5;
			// With 12 ads, maxPages is ceil(12/5) = 3. Page 3 gives startAt 10 and endAt min(15,
			// 12) = 12, so it shows results 11-12.
			int startAt = (page-1) * perPage;
			int endAt = Math.min(startAt+perPage,set.size());
			// The Math.max keeps at least one page, so page 1 is always valid even with no ads.
			int maxPages = Math.max(1, (int) Math.ceil(set.size() / (double) perPage));
			if (page > maxPages) {
				sender.sendMessage(ChatColor.DARK_RED + "Invalid page number. (Pages 1-" + maxPages + ")");
				return true;
			}
			// Copies the key set into a list so entries can be reached by index. The order follows
			// the set's iteration order.
			List<String> list = new ArrayList<String>();
			for (String s: set) { list.add(s); }
			sender.sendMessage(ChatColor.GOLD + "----------" + ChatColor.YELLOW + " Advertisements " + ChatColor.GOLD + "----------");
			for (int i = startAt; i < endAt; i++) {
				// The key is a UUID. PlayerJoin.getName turns it back into the last name recorded
				// for that player.
				sender.sendMessage(ChatColor.GOLD + PlayerJoin.getName(list.get(i)) + " : " + ChatColor.YELLOW + Main.advertisements.config.getString("advertisements." + list.get(i)));
			}
			sender.sendMessage(ChatColor.GOLD + "- Results " + (startAt + 1) + "-" + endAt + ". Page " + page + "/" + maxPages);
			return true;
		}
		return false;
	}

}
