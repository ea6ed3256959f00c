/*
 * Bootstraps the plugin: on enable it keeps the running instance, registers the join listener and
 * binds the note command to its executor. The notes live in a YAML file held in static fields. The
 * file is loaded once when the class loads and is shared by every caller through getNotesconfig.
 * saveNotesConfig writes the whole in-memory copy back to disk.
 */
package me.renrivex;

import java.io.File;
import java.io.IOException;

import me.renrivex.commands.NotesCommand;
import me.renrivex.listeners.JoinListener;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Notes extends JavaPlugin {
	
	private static Plugin instance;	
	
	/* Notes config */
	private static File notesf = new File("plugins/Notes/notes.yml");
	/**
	 * The single in-memory copy that every read and write of notes elsewhere goes through. It is
	 * read from a path relative to the server's working directory.
	 */
	private static FileConfiguration notesconfig = YamlConfiguration.loadConfiguration(notesf);

	public void onEnable() {
		instance = this;
		PluginManager pm = this.getServer().getPluginManager();
		
		pm.registerEvents(new JoinListener(), this);
		
		getCommand("note").setExecutor(new NotesCommand());

	}
	
	public static FileConfiguration getNotesconfig() {
		return notesconfig;
	}
	
	@SuppressWarnings("unused")
	private void loadNotesConfig() {
		if(!notesf.exists()) {
			try {
				notesf.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		try {
			notesconfig.save(notesf);
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	public static void saveNotesConfig() {
		try {
			// An IOException is only printed, so callers go on as if the save worked.
			notesconfig.save(notesf);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static Plugin getPlugin() {
		return instance;
	}
}
