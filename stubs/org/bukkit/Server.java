// Stand-in for a Bukkit server, and the program's start: loads the plugin, then runs the lines
// of standard input.
package org.bukkit;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Exact, case-insensitive match or null; Bukkit's getPlayer also matches online players by
	 * name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> yaml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		PluginDescriptionFile description = new PluginDescriptionFile(yaml);
		Map<String, Map<String, String>> commands = (Map) yaml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yaml.get("main")).getConstructor().newInstance();
		Server server = Bukkit.server = new Server();
		plugin.init(description, Path.of(args.length > 0 ? args[0] : "plugins", description.getName()));
		plugin.onEnable();
		CommandSender console = System.out::println;
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			String[] words = line.split(" ", -1);
			CommandSender sender = console;
			if (words[0].equals("join")) {
				Player player = new Player(words[1], Arrays.asList(words).subList(2, words.length));
				// Only the login event is raised here, before the player is listed; Bukkit also
				// raises a join event, which this stub never does.
				server.pluginManager.callEvent(new PlayerLoginEvent(player));
				server.players.put(player.getName(), player);
				System.out.println(player.getDisplayName() + " joined the game");
				continue;
			}
			if (words[0].endsWith(":")) {
				sender = server.getPlayer(words[0].replace(":", ""));
				words = Arrays.copyOfRange(words, 1, words.length);
			}
			Map<String, String> command = commands.get(words[0].toLowerCase());
			if (command == null) {
				sender.sendMessage("Unknown command");
			} else if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.get("usage").replace("<command>", words[0]));
			}
		}
		plugin.onDisable();
	}
}
