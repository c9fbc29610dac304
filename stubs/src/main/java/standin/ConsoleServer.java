// Stand-in for a Bukkit server, not the real one: it loads one plug-in and takes console lines.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
	public final Map<String, Player> online = new LinkedHashMap<>();
	/**
	 * Any name added here passes every permission check in this server, because
	 * Player.hasPermission ignores the permission asked for; Bukkit checks each permission.
	 */
	public final Set<String> ops = new HashSet<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final PluginManager pluginManager = new PluginManager();
	private final PrintStream out;
	private final CommandSender console = message -> print("CONSOLE", message);

	// Reads plugin.yml through the loader, then enables the main class on pluginsFolder/<name>/.
	@SuppressWarnings("unchecked")
	public ConsoleServer(ClassLoader loader, File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, command) ->
				commands.put(name, new Command(name, String.valueOf(command.get("usage")))));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin.onEnable();
		print("CONSOLE", "Enabled " + description.get("name") + ". Type: join NAME [UUID], quit NAME, op NAME, [NAME] /command args");
	}

	public void print(String receiver, String message) {
		out.println(receiver + ": " + message.replaceAll("\u00a7.", ""));
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" ", 2);
		String rest = words.length > 1 ? words[1] : "";
		if (words[0].startsWith("/")) {
			dispatch(console, line.trim());
		} else if (words[0].equals("join")) {
			String[] join = rest.split(" ");
			// Without a UUID it is made from the name, the same each time.
			UUID uuid = join.length > 1 ? UUID.fromString(join[1]) : UUID.nameUUIDFromBytes(join[0].getBytes(StandardCharsets.UTF_8));
			online.put(join[0], new Player(join[0], uuid));
			pluginManager.callEvent(new PlayerJoinEvent(online.get(join[0])));
		} else if (words[0].equals("op")) {
			ops.add(rest);
		} else if (words[0].equals("quit") && online.containsKey(rest)) {
			pluginManager.callEvent(new PlayerQuitEvent(online.remove(rest)));
		} else if (online.containsKey(words[0]) && rest.startsWith("/")) {
			dispatch(online.get(words[0]), rest);
		} else if (!line.isBlank()) {
			print("CONSOLE", "Not understood (is the player online?): " + line);
		}
	}

	private void dispatch(CommandSender sender, String text) {
		String[] words = text.substring(1).split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
		} else {
			// Unlike Bukkit, the command runs without any check of a permission set for it in
			// plugin.yml. Aliases declared there are never registered, so only the command's own
			// name, in any case, is found.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	// Usage: ConsoleServer PLUGIN.jar; the data folder is plugins/<name>/ here.
	public static void main(String[] args) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, ConsoleServer.class.getClassLoader());
		ConsoleServer server = new ConsoleServer(loader, new File("plugins"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.run(line);
			} catch (Exception e) {
				server.print("CONSOLE", "Error: " + e);
			}
		}
	}
}
