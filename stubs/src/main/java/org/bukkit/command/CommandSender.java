// Stand-in for the server API: keeps and prints every message it gets.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommandSender {
	private final String name;
	private final List<String> permissions;
	public final List<String> messages = new ArrayList<>();

	public CommandSender(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	/**
	 * Exact match only; in Bukkit, ops also pass undeclared permissions.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean isOp() {
		return permissions.contains("op");
	}
}
