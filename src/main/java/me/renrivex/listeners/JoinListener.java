/*
 * Each time a player joins, it passes them to NotesManager.getNotes, which shows their stored
 * notes to permitted online players.
 */
package me.renrivex.listeners;

import me.renrivex.managers.NotesManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();	
		NotesManager.getNotes(p);
	}
}
