/*
 * Reads and writes player notes, kept in the shared notes config as string lists keyed by each
 * player's UUID. addNote builds each entry as "[author] text - yyyy/MM/dd". cmdgetNotes and
 * getNotes split entries back apart at the first space for display. Each change edits the fetched
 * list, stores it back under the same key and saves the file at once.
 */
package me.renrivex.managers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.renrivex.Notes;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NotesManager {

	private static DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

	public static void addNote(CommandSender s, OfflinePlayer target, String[] args) {
		if (args.length > 2) {
			// A key that does not exist yet gives an empty list, so a player's first note starts a
			// new list.
			List<String> list = Notes.getNotesconfig().getStringList(target.getUniqueId().toString());
			String note = "";
			// Joins args[2] onward with single spaces and no trailing space. For example, "add
			// <player> met the boss" gives "met the boss".
			for (int i = 2; i != args.length; i++) {
				if (i != args.length - 1) {
					note = note + args[i] + " ";
				} else {
					note = note + args[i];
				}
			}
			s.sendMessage(ChatColor.YELLOW + "Note added.");
			list.add("[" + s.getName() + "] " + note + " - " + dateFormat.format(new Date()));
			Notes.getNotesconfig().set(target.getUniqueId().toString(), list);
			Notes.saveNotesConfig();
		} else {
			s.sendMessage(ChatColor.RED + "You didn't type a note.");
		}
	}

	public static void removeNote(CommandSender s, OfflinePlayer target, Integer i) {
		List<String> list = Notes.getNotesconfig().getStringList(target.getUniqueId().toString());
		if (list.size() >= 1) {
			// Bounds are checked before get, so an out-of-range index, including -1 from a user's
			// 0, only reports a missing note.
			if (list.size() > i && i >= 0) {
				// Removes by value, which drops the first equal entry. Since equal strings are
				// interchangeable, the result matches removing index i.
				list.remove(list.get(i));
				Notes.getNotesconfig().set(target.getUniqueId().toString(), list);
				Notes.saveNotesConfig();
				s.sendMessage(ChatColor.YELLOW + "Note removed.");
			} else {
				s.sendMessage(ChatColor.GOLD + "[Notes] " + ChatColor.YELLOW + "That note doesn't exist.");
			}
		} else {
			s.sendMessage(ChatColor.GOLD + "[Notes] " + ChatColor.YELLOW + target.getName() + " has no notes.");
		}
	}

	public static void cmdgetNotes(CommandSender s, OfflinePlayer target) {
		List<String> list = Notes.getNotesconfig().getStringList(target.getUniqueId().toString());
		if (list.size() >= 1) {
			s.sendMessage(ChatColor.YELLOW + target.getName() + " has the following notes:");
			for (int i = 0; i < list.size(); i++) {
				// Splits at the first space: author is "[sender]" and text is the rest, with its
				// leading space.
				String author = list.get(i).split(" ")[0];
				String text = list.get(i).substring(author.length());
				s.sendMessage(ChatColor.GOLD + author + ChatColor.YELLOW + text);
			}
		} else {
			s.sendMessage(ChatColor.GOLD + "[Notes] " + ChatColor.YELLOW + target.getName() + " has no notes.");
		}
	}

	/**
	 * Sends a header and then each note line to every online player who has notes.* or
	 * notes.receive or is an operator. This includes the joining player if they qualify. A player
	 * with no notes triggers no message.
	 */
	public static void getNotes(Player p) {
		List<String> list = Notes.getNotesconfig().getStringList(p.getUniqueId().toString());
		if (list.size() >= 1) {
			for (final Player online : Bukkit.getOnlinePlayers()) {
				if(online.hasPermission("notes.*") || online.hasPermission("notes.receive") || online.isOp()) {
					online.sendMessage(ChatColor.YELLOW + p.getName() + " has the following notes:");
				}
			}
			for (int i = 0; i < list.size(); i++) {
				// Same first-space split as in cmdgetNotes.
				String author = list.get(i).split(" ")[0];
				String text = list.get(i).substring(author.length());
				// Recipients are checked again for every note line, not once per join.
				for (final Player online : Bukkit.getOnlinePlayers()) {
					if(online.hasPermission("notes.*") || online.hasPermission("notes.receive") || online.isOp()) {
						online.sendMessage(ChatColor.GOLD + author + ChatColor.YELLOW + text);
					}
				}
			}
		} 
	}
}
