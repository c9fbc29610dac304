// Stand-in for the Bukkit server API, not the real one: only what the plug-in calls.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), YELLOW('e'), RED('c'), DARK_RED('4'), ITALIC('o');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
