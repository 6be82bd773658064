package com.taldaren.MrShout;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {
	
	private MrShout plugin;

	/**
	 * Commands constructor. Give de plugin to the commands class.
	 *
	 * @param plugin the plugin
	 */
	public Commands(MrShout plugin) {
		this.plugin = plugin;
	}

	/* (non-Javadoc)
	 * @see org.bukkit.command.CommandExecutor#onCommand(org.bukkit.command.CommandSender, org.bukkit.command.Command, java.lang.String, java.lang.String[])
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Create all classes needed to use in commands
		View view = new View();
		
		// SHOUT COMMAND
		if(cmd.getName().equalsIgnoreCase("shout")) {
			// No arguments used
			if(args.length < 1) {
				// Tell them the usage and show them all available sound ID's
				view.show("Usage: " + ChatColor.AQUA + "/shout <sound id> [message]", sender);
				view.show("If no message is given, the default text will be used.", sender);
				view.show(ChatColor.GRAY + "Use " + ChatColor.RED + "/mrshout" + ChatColor.GRAY
						+ " to change the config options", sender);
				view.showSoundList(sender);
				return true;
			} else if(args.length >= 1) {
				// Only unsigned digits pass, so negative IDs are rejected here.
				if(args[0].matches("[0-9]+")) { // Matches only numerical values
					// Transfer Sound ID to an integer; one beyond int range becomes 0, which no sound has
					int soundID;
					try {
						soundID = Integer.parseInt(args[0]);
					} catch (NumberFormatException e) {
						soundID = 0;
					}
					// Create all classes needed to use in commands
					Audio audio = new Audio();
					Broadcast broadcast = new Broadcast(this.plugin);
					// The sound is played before the broadcast, and nothing is broadcast if the ID
					// is unknown.
					if(audio.play(soundID, sender)) {
						// With only a sound ID, the configured default text is used; otherwise the
						// words after the ID are joined into the message.
						if(args.length == 1) {
							broadcast.shout();
						} else {
							broadcast.shout(args);
						}
					} else {
						view.show("This sound ID does not exist. Check " + ChatColor.AQUA + "/shout", sender);
					}
				} else {
					view.show("You did not give a sound id!", sender);
				}
				return true;
			}
			
		} else if (cmd.getName().equalsIgnoreCase("mrshout")) {
			// RELOAD COMMAND
			if(args.length >= 1) {
				if(args[0].equalsIgnoreCase("reload")) {
					// This recreates the bundled config if the file was deleted, so the reload
					// that follows still finds the keys.
					plugin.saveDefaultConfig();
					plugin.reloadConfig();
					view.show("Config has been reloaded!", sender);
					return true;
				} else if(args[0].equalsIgnoreCase("version")) {
					String version = plugin.getDescription().getVersion();
					view.show("You are running MrShout version " + version, sender);
					return true;
				}
			}
			// prefix and default need at least one word after the subcommand; anything else falls
			// through to the usage text.
			if(args.length >= 2) {
				Broadcast broadcast = new Broadcast(this.plugin);
				if(args[0].equalsIgnoreCase("prefix")) {
					String prefix = broadcast.argsToString(args);
					plugin.getConfig().set("prefix", prefix);
					plugin.saveConfig();
					view.show("The prefix has been changed!", sender);
					return true;
				} else if(args[0].equalsIgnoreCase("default")) {
					String text = broadcast.argsToString(args);
					plugin.getConfig().set("default", text);
					plugin.saveConfig();
					view.show("The default text has been changed!", sender);
					return true;
				}
			}
			view.show("Use the " + ChatColor.RED + "/mrshout " + ChatColor.RESET + "command like this:", sender);
			view.showMrShoutUsage(sender);
			return true;
		}
		// Returning false lets Bukkit show the command's usage. This is reached only for commands
		// other than shout and mrshout.
		return false;
	}

}
