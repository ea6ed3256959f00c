// Stand-in for the server API.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender implements OfflinePlayer {
	public Player(String name, String... permissions) {
		super(name, permissions);
	}

	public UUID getUniqueId() {
		// Offline-mode name UUID; online servers use account ids.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
	}
}
