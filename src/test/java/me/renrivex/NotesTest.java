/*
 * Drives the Notes plug-in end to end through the stub server. Each test builds a Server, which
 * reads plugin.yml and enables the plug-in, and then types commands as the console or as joined
 * players. Results are checked against the exact messages each sender collected and against
 * notes.yml read back from disk. That file is never cleared here, so each test uses its own
 * player-name prefix.
 */
package me.renrivex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class NotesTest {
	/**
	 * Saved and listed notes end with " - " and this date.
	 */
	private static final String DATE = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
	private static final String REMOVE_USAGE = "§cCorrect usage: /note remove <player> <number of the note (example: first note = 1)>";
	/**
	 * JUnit makes a new instance per test, so this list starts empty each time.
	 */
	private final CommandSender console = new CommandSender("CONSOLE");
	private Server server;

	@BeforeEach
	void start() throws Exception {
		server = new Server();
	}

	private List<String> stored(String name) {
		// Reads the file directly, keyed by the UUID string the stub derives from the name.
		return YamlConfiguration.loadConfiguration(new File("plugins/Notes/notes.yml")).getStringList(Bukkit.getOfflinePlayer(name).getUniqueId().toString());
	}

	@Test
	void enableRegistersTheCommandAndItsAlias() throws Exception {
		Plugin before = Notes.getPlugin();
		// A second Server enables a new instance of the main class, so the static reference must
		// change.
		new Server().dispatch(console, "/notes");
		assertNotSame(before, Notes.getPlugin());
		assertEquals("§6§lNote Commands", console.messages.get(0));
	}

	@Test
	void helpListsTheCommands() {
		server.dispatch(console, "note");
		assertEquals(Arrays.asList("§6§lNote Commands", "§6/notes <player>", "§6/notes add <player> <note>", "§6/notes remove <player> <number of the note>"), console.messages);
	}

	@Test
	void playersNeedAStaffPermission() throws Exception {
		Player player = server.join("accessplayer");
		server.dispatch(player, "note add accessnote hello");
		// The trailing "/note" is what the stub Command sends when onCommand returns false.
		assertEquals(Arrays.asList("§cYou dont have permission to execute this command.", "/note"), player.messages);
		assertEquals(0, stored("accessnote").size());
		for (String permission : new String[] {"notes.*", "notes.manage", "op"}) {
			Player staff = server.join("access" + permission, permission);
			server.dispatch(staff, "note accessnote");
			assertEquals(Arrays.asList("§6[Notes] §eaccessnote has no notes."), staff.messages);
		}
	}

	@Test
	void addStoresTheNoteAtOnce() {
		server.dispatch(console, "note add addbob hello there");
		// A missing player gives the usage line and a missing note gives its own line; no "/note"
		// follows either, so neither returns false.
		server.dispatch(console, "note add");
		server.dispatch(console, "note add addbob");
		assertEquals(Arrays.asList("§eNote added.", "§cCorrect usage: /note add <player> <note)>", "§cYou didn't type a note."), console.messages);
		assertEquals(Arrays.asList("[CONSOLE] hello there - " + DATE), stored("addbob"));
	}

	@Test
	void listShowsEachNoteWhole() {
		// The text itself holds "[CONSOLE]", yet only the leading sender tag turns gold.
		server.dispatch(console, "note add listdan see [CONSOLE] log");
		server.dispatch(console, "note add listdan second");
		console.messages.clear();
		server.dispatch(console, "note listdan");
		server.dispatch(console, "note listnobody");
		assertEquals(Arrays.asList("§elistdan has the following notes:", "§6[CONSOLE]§e see [CONSOLE] log - " + DATE, "§6[CONSOLE]§e second - " + DATE, "§6[Notes] §elistnobody has no notes."), console.messages);
	}

	@Test
	void removeTakesTheNumberedNote() throws Exception {
		server.dispatch(console, "note add removeeve first");
		server.dispatch(console, "note add removeeve second");
		Player manager = server.join("removemanager", "notes.manage");
		// Removing needs notes.manageremove as well; notes.manage alone is refused with the
		// "/note" usage.
		Player remover = server.join("removeremover", "notes.manage", "notes.manageremove");
		server.dispatch(manager, "note remove removeeve 1");
		server.dispatch(remover, "note remove removeeve 1");
		assertEquals(Arrays.asList("§cNo permission.", "/note"), manager.messages);
		assertEquals(Arrays.asList("§eNote removed."), remover.messages);
		assertEquals(Arrays.asList("[CONSOLE] second - " + DATE), stored("removeeve"));
		console.messages.clear();
		// "x" and a missing number give usage; 0 is below the 1-based range and 2 is past the one
		// note left; an unknown player has no notes.
		for (String line : new String[] {"note remove removeeve x", "note remove removeeve", "note remove removeeve 0", "note remove removeeve 2", "note remove removenobody 1"}) {
			server.dispatch(console, line);
		}
		String missing = "§6[Notes] §eThat note doesn't exist.";
		assertEquals(Arrays.asList(REMOVE_USAGE, REMOVE_USAGE, missing, missing, "§6[Notes] §eremovenobody has no notes."), console.messages);
	}

	@Test
	void joinShowsTheNotesToReceivers() throws Exception {
		server.dispatch(console, "note add joinfay watch [CONSOLE] her");
		// The receiver joins first, so it sees only joinfay's notes; joinnobody adds nothing and a
		// non-receiver sees nothing.
		Player receiver = server.join("joinreceiver", "notes.receive");
		Player other = server.join("joinother");
		server.join("joinfay");
		server.join("joinnobody");
		assertEquals(Arrays.asList("§ejoinfay has the following notes:", "§6[CONSOLE]§e watch [CONSOLE] her - " + DATE), receiver.messages);
		assertEquals(0, other.messages.size());
	}
}
