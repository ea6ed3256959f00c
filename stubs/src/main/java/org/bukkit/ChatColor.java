// Stand-in for the server API.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), RED('c'), YELLOW('e'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
