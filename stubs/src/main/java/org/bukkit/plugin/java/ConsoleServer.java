// Stand-in for a Bukkit server, which no registry here serves: a console server that loads the
// plug-in whose plugin.yml is on its class path, with the players named on its command line online.
// It prints each message and sound that a player or the console gets, one line each.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A server whose console is the only sender of commands.
 */
public class ConsoleServer implements Server, CommandSender {
	private final PrintStream out;
	private final List<Player> players = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final JavaPlugin plugin;

	/**
	 * Loads the plug-in, gives it plugins/&lt;name&gt; under folder as its data folder, and enables it.
	 *
	 * @param folder the server's folder
	 * @param out where the server prints
	 * @param playerNames the players online
	 * @throws ReflectiveOperationException if the main class of plugin.yml can't be created
	 */
	public ConsoleServer(File folder, final PrintStream out, String... playerNames)
			throws ReflectiveOperationException {
		this.out = out;
		for (String name : playerNames) {
			players.add(new OnlinePlayer(name, new Location(players.size() * 10, 64, 0)));
		}
		PluginDescriptionFile description = new PluginDescriptionFile(
				ConsoleServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey(), plugin);
			commands.put(entry.getKey(), command);
			for (Object alias : (List<?>) entry.getValue().getOrDefault("aliases", Collections.emptyList())) {
				commands.put(alias.toString(), command);
			}
		}
		plugin.server = this;
		plugin.description = description;
		plugin.dataFolder = new File(folder, "plugins/" + description.getName());
		plugin.commands = commands;
		plugin.logger = new Logger(description.getName(), null) {
			@Override
			public void log(LogRecord record) {
				out.println("[" + getName() + "] " + record.getMessage());
			}
		};
		plugin.onEnable();
	}

	/**
	 * Runs one line typed at the console as a command.
	 *
	 * @param line the command, with or without a leading '/'
	 * @return false when the line was stop
	 */
	public boolean dispatch(String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		if (words[0].equalsIgnoreCase("stop")) {
			return false;
		}
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sendMessage("Unknown command: " + words[0]);
			return true;
		}
		try {
			command.getExecutor().onCommand(this, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sendMessage("An internal error occurred while running /" + words[0] + ": " + e);
		}
		return true;
	}

	/**
	 * Runs each line as a command until stop or the end of input, then disables the plug-in.
	 *
	 * @param in the console's input
	 * @throws IOException if it can't be read
	 */
	public void run(BufferedReader in) throws IOException {
		String line;
		while ((line = in.readLine()) != null && dispatch(line)) {
		}
		plugin.onDisable();
	}

	@Override
	public void broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
		sendMessage(message);
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players;
	}

	@Override
	public void sendMessage(String message) {
		out.println("CONSOLE: " + message);
	}

	@Override
	public Server getServer() {
		return this;
	}

	/**
	 * Starts the server in this folder with the players named as arguments online.
	 */
	public static void main(String[] args) throws Exception {
		new ConsoleServer(new File("."), new PrintStream(System.out, true, "UTF-8"), args)
				.run(new BufferedReader(new InputStreamReader(System.in, "UTF-8")));
	}

	private class OnlinePlayer implements Player {
		private final String name;
		private final Location location;

		OnlinePlayer(String name, Location location) {
			this.name = name;
			this.location = location;
		}

		@Override
		public void sendMessage(String message) {
			out.println(name + ": " + message);
		}

		@Override
		public Server getServer() {
			return ConsoleServer.this;
		}

		@Override
		public Location getLocation() {
			return location;
		}

		@Override
		public void playSound(Location from, Sound sound, float volume, float pitch) {
			out.println(name + " hears " + sound + " from " + from + ", volume " + volume + ", pitch " + pitch);
		}
	}
}
