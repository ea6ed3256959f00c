/*
 * Handles the note command. A player sender needs notes.*, notes.manage or operator status before
 * anything runs, while non-player senders such as the console skip every permission check. The
 * first argument picks the action: add, remove, or a player name whose notes are listed. Remove
 * also needs notes.* or notes.manageremove. Names resolve through Bukkit.getOfflinePlayer and the
 * work goes to NotesManager.
 */
package me.renrivex.commands;

import me.renrivex.managers.NotesManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NotesCommand implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
		if (cmd.getName().equalsIgnoreCase("note")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(!p.hasPermission("notes.*") && !p.hasPermission("notes.manage") && !p.isOp()) {
					p.sendMessage(ChatColor.RED+"You dont have permission to execute this command.");
					return false;
				}
			}
			if (args.length != 0) {
				if (args[0].equalsIgnoreCase("add")) {
					if (args.length == 1) {
						sender.sendMessage(ChatColor.RED+ "Correct usage: /note add <player> <note)>");
					} else {

						// The full args array is passed on, and addNote rebuilds the note text
						// from index 2 onward.
						NotesManager.addNote(sender, Bukkit.getOfflinePlayer(args[1]), args);
					}
				} else if (args[0].equalsIgnoreCase("remove")) {
					if(sender instanceof Player) {
						Player p = (Player) sender;
						if(!p.hasPermission("notes.*") && !p.hasPermission("notes.manageremove") && !p.isOp()) {
							p.sendMessage(ChatColor.RED+"No permission.");
							return false;
						}
					}
					if (args.length == 3) {
						if(isParsable(args[2])) {
							// Users count from 1 and the list from 0, so /note remove <player> 1
							// gives index 0. Zero or negative input is caught by removeNote's
							// range check.
							int notenumber = Integer.parseInt(args[2]) - 1;
							NotesManager.removeNote(sender, Bukkit.getOfflinePlayer(args[1]), notenumber);
						} else {
							sender.sendMessage(ChatColor.RED+"Correct usage: /note remove <player> <number of the note (example: first note = 1)>");
						}
					} else {
						sender.sendMessage(ChatColor.RED+"Correct usage: /note remove <player> <number of the note (example: first note = 1)>");
					}
				} else {
					// A single word that is not a keyword is read as a player name. Several words
					// without add or remove send nothing.
					if (args.length == 1) {
						NotesManager.cmdgetNotes(sender, Bukkit.getOfflinePlayer(args[0]));
					}
				}
			} else {
				sender.sendMessage(ChatColor.GOLD+""+ChatColor.BOLD+"Note Commands");
				sender.sendMessage(ChatColor.GOLD+"/notes <player>");
				sender.sendMessage(ChatColor.GOLD+"/notes add <player> <note>");
				sender.sendMessage(ChatColor.GOLD+"/notes remove <player> <number of the note>");
			}
		}
		// Returning true keeps Bukkit from printing its usage line after the messages above. Only
		// a failed permission check returns false.
		return true;
	}
	
	/**
	 * True only when the whole string parses as an int. An overflowing value such as 99999999999
	 * counts as not parsable.
	 */
	public boolean isParsable(String input){
		boolean parsable = true;
	    try{
	        Integer.parseInt(input);
	    }catch(NumberFormatException e){
	        parsable = false;
	    }
	    return parsable;
	}
}
