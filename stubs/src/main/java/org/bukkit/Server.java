// Stand-in for the game server: loads the plug-in that plugin.yml names and runs it.
// Console lines: "join NAME [op] [PERMISSION ...]" (a player joins), "as NAME COMMAND..." (that
// player types the command), "stop"; any other line is typed at the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> online = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public Server() throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command(entry.getKey());
			commands.put(entry.getKey(), command);
			// A command with no aliases entry throws here; in Bukkit aliases are optional.
			for (String alias : (List<String>) entry.getValue().get("aliases")) {
				commands.put(alias, command);
			}
		}
		((JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance()).onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		return online.containsKey(name) ? online.get(name) : new Player(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return online.values();
	}

	public Player join(String name, String... permissions) throws ReflectiveOperationException {
		Player player = new Player(name, permissions);
		online.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		// Labels match case-sensitively here, while Bukkit's command map lowercases them.
		String label = words[0].replaceFirst("^/", "");
		if (commands.containsKey(label)) {
			commands.get(label).execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		} else {
			sender.sendMessage("Unknown command: " + label);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		CommandSender console = new CommandSender("CONSOLE");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String[] words = line.trim().split(" +", 3);
			if (words[0].equals("join")) {
				String[] permissions = line.trim().split(" +");
				server.join(words[1], Arrays.copyOfRange(permissions, 2, permissions.length));
			} else if (words[0].equals("as")) {
				server.dispatch((Player) server.getOfflinePlayer(words[1]), words[2]);
			} else {
				server.dispatch(console, line);
			}
		}
	}
}
