// Stand-in for the server API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * Case-sensitive here; Bukkit lowercases names.
	 */
	public Command getCommand(String name) {
		return getServer().getCommand(name);
	}

	public abstract void onEnable();
}
