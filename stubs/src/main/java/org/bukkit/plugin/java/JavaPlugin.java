// Stand-in for the Bukkit API, which no registry here serves: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plug-in. Its server sets the fields below before it calls onEnable. The config is config.yml
 * in the data folder.
 */
public abstract class JavaPlugin implements CommandExecutor {
	Server server;
	PluginDescriptionFile description;
	File dataFolder;
	Map<String, PluginCommand> commands;
	Logger logger;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * Runs the plug-in's commands whose executor was not set to another.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	/**
	 * @return the config, read from its file on first use
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads the config from its file again.
	 */
	public void reloadConfig() {
		config = new FileConfiguration();
		try {
			config.load(getConfigFile());
		} catch (IOException e) {
			logger.severe("Could not load config.yml: " + e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(getConfigFile());
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	/**
	 * Copies the config.yml in the plug-in's jar to the data folder when no config file is there.
	 */
	public void saveDefaultConfig() {
		if (getConfigFile().exists()) {
			return;
		}
		try (InputStream stream = getClass().getResourceAsStream("/config.yml")) {
			dataFolder.mkdirs();
			Files.copy(stream, getConfigFile().toPath());
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	public Logger getLogger() {
		return logger;
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	/**
	 * @param name the command's name in plugin.yml
	 * @return the command, or null when plugin.yml doesn't name it
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	private File getConfigFile() {
		return new File(dataFolder, "config.yml");
	}
}
