/*
 * Broadcasts chat announcements to the whole server with a coloured, bracketed prefix and plays a
 * chosen sound to every online player. On enable, the default config is written, the Upgrade
 * helper gets a chance to convert an old config, both shout command names are handed to a Commands
 * executor, and the prefix is built from the config. The globPrefix field is the shared state:
 * setPrefix and the shoutprefix branches of onCommand write it, and every broadcast reads it. The
 * shoutprefix command also persists its changes to the config, so the prefix survives a reload or
 * a restart.
 */
package com.taldaren.MrShout;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as the plugin's main class and as the fallback executor for any command that has no
 * executor of its own.
 */
public final class MrShout extends JavaPlugin implements Listener {

	/**
	 * Default prefix, used until setPrefix or a shoutprefix command succeeds; if the config colour
	 * is missing or unknown, broadcasts keep this value.
	 */
	private String globPrefix = ChatColor.RED + "[Notification] "
			+ ChatColor.RESET;
	/**
	 * Sent by both commands when a sound number or colour is given but no text follows it.
	 */
	private String errorMessage = ChatColor.RED 
			+ "You forgot to type your message...";

	@Override
	public void onEnable() {

		// Writes the bundled config only when no config file exists yet, so the getConfig lookups
		// below have keys to read on first start.
		this.saveDefaultConfig();
		// The Upgrade check runs before setPrefix reads the prefix and prefixcolor keys, so the
		// prefix is built from whatever config is in place after it.
		Upgrade upgrade = new Upgrade(this);
		if (upgrade.hasOldConfig()) {
			upgrade.generateNewConfig();
		}
		// Commands handles /shout and /mrshout; /shoutprefix stays with onCommand below.
		Commands commands = new Commands(this);
		// Both names must be declared in the plugin descriptor, because getCommand returns null
		// for an undeclared command.
		getCommand("shout").setExecutor(commands);
		getCommand("mrshout").setExecutor(commands);

		// A false result means prefixcolor is absent or is not one of the five colour names;
		// enabling still finishes, with only a different log line.
		if (setPrefix(this.getConfig().getString("prefixcolor"), this
				.getConfig().getString("prefix"))) {
			getLogger().info("MrShout has been enabled :)");
		} else {
			getLogger().info(
					"Prefixcolor couldn't been set. Please check your config!");
		}

	}

	@Override
	public void onDisable() {
		getLogger().info("MrShout has been disabled :(");
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		// The first argument picks a sound only when it is exactly "1" to "6", and the remaining
		// arguments are joined with single spaces; for example, "/shout 3 hello world" broadcasts
		// "hello world" and plays the wolf sound.
		if (cmd.getName().equalsIgnoreCase("shout")) {
			if (args.length > 0) {
				if (args[0].equals("1")) {
					// A lone sound number such as "/shout 4" gets the error message, then falls
					// through to the return true after the chain.
					if (args.length != 1) {
						String bericht = args[1];
						for (int i = 2; i < args.length; i++) {
							bericht += " " + args[i];
						}
						sender.getServer().broadcastMessage(globPrefix + bericht);
						playSoundPhisic(1, sender);
						return true;
					} else {
						sender.sendMessage(errorMessage);
					}
				} else if (args[0].equals("2")) {
					if (args.length != 1) {
						String bericht = args[1];
						for (int i = 2; i < args.length; i++) {
							bericht += " " + args[i];
						}
						sender.getServer().broadcastMessage(globPrefix + bericht);
						playSoundPhisic(2, sender);
						return true;
					} else {
						sender.sendMessage(errorMessage);
					}
				} else if (args[0].equals("3")) {
					if (args.length != 1) {
						String bericht = args[1];
						for (int i = 2; i < args.length; i++) {
							bericht += " " + args[i];
						}
						sender.getServer().broadcastMessage(globPrefix + bericht);
						playSoundPhisic(3, sender);
						return true;
					} else {
						sender.sendMessage(errorMessage);
					}
				} else if (args[0].equals("4")) {
					if (args.length != 1) {
						String bericht = args[1];
						for (int i = 2; i < args.length; i++) {
							bericht += " " + args[i];
						}
						sender.getServer().broadcastMessage(globPrefix + bericht);
						playSoundPhisic(4, sender);
						return true;
					} else {
						sender.sendMessage(errorMessage);
					}
				} else if (args[0].equals("5")) {
					if (args.length != 1) {
						String bericht = args[1];
						for (int i = 2; i < args.length; i++) {
							bericht += " " + args[i];
						}
						sender.getServer().broadcastMessage(globPrefix + bericht);
						playSoundPhisic(5, sender);
						return true;
					} else {
						sender.sendMessage(errorMessage);
					}
				} else if (args[0].equals("6")) {
					if (args.length != 1) {
						String bericht = args[1];
						for (int i = 2; i < args.length; i++) {
							bericht += " " + args[i];
						}
						sender.getServer().broadcastMessage(globPrefix + bericht);
						playSoundPhisic(6, sender);
						return true;
					} else {
						sender.sendMessage(errorMessage);
					}
				} else {
					// No sound number given: the whole input is the message
					String bericht = args[0];
					// Joins from index 1, so "/shout 7 hi" broadcasts "7 hi" with the wither
					// sound, since only 1 to 6 count as sound numbers.
					for (int i = 1; i < args.length; i++) {
						bericht += " " + args[i];
					}
					sender.getServer().broadcastMessage(globPrefix + bericht);
					playSoundPhisic(7, sender);
					return true;
				}
			} else {
				showhelpShout(sender);
			}
			// Returning true even after help or an error stops Bukkit from also printing the
			// command's usage text from the plugin descriptor.
			return true;
		}

		// Colour names match case-insensitively, and the remaining arguments become the bracket
		// text; for example, "/shoutprefix blue Server News" sets globPrefix to blue "[Server
		// News] " followed by a reset, and saves prefix and prefixcolor to disk.
		if (cmd.getName().equalsIgnoreCase("shoutprefix")) {
			if (args.length > 0) {
				if (args[0].equalsIgnoreCase("red")) {
					if (args.length != 1) {

						String prefix = args[1];
						for (int i = 2; i < args.length; i++) {
							prefix += " " + args[i];
						}
						globPrefix = ChatColor.RED + "[" + prefix + "] "
								+ ChatColor.RESET;
						getConfig().set("prefix", prefix);
						getConfig().set("prefixcolor", "red");
						saveConfig();
						sender.sendMessage(ChatColor.RED
								+ "MrShout prefix has been set!");
						return true;
					} else {
						sender.sendMessage(errorMessage);
					}
				} else if (args[0].equalsIgnoreCase("green")) {
					if (args.length != 1) {
						String prefix = args[1];
						for (int i = 2; i < args.length; i++) {
							prefix += " " + args[i];
						}
						// This branch writes the config before updating globPrefix, while the
						// others do it after; the end state is the same either way.
						getConfig().set("prefix", prefix);
						getConfig().set("prefixcolor", "green");
						saveConfig();
						globPrefix = ChatColor.DARK_GREEN + "[" + prefix + "] "
								+ ChatColor.RESET;
						sender.sendMessage(ChatColor.DARK_GREEN
								+ "MrShout prefix has been set!");
						return true;
					} else {
						sender.sendMessage(errorMessage);
					}
				} else if (args[0].equalsIgnoreCase("blue")) {
					if (args.length != 1) {
						String prefix = args[1];
						for (int i = 2; i < args.length; i++) {
							prefix += " " + args[i];
						}
						globPrefix = ChatColor.BLUE + "[" + prefix + "] "
								+ ChatColor.RESET;
						getConfig().set("prefix", prefix);
						getConfig().set("prefixcolor", "blue");
						saveConfig();
						sender.sendMessage(ChatColor.BLUE
								+ "MrShout prefix has been set!");
						return true;
					} else {
						sender.sendMessage(errorMessage);
					}
				} else if (args[0].equalsIgnoreCase("yellow")) {
					if (args.length != 1) {
						String prefix = args[1];
						for (int i = 2; i < args.length; i++) {
							prefix += " " + args[i];
						}
						globPrefix = ChatColor.YELLOW + "[" + prefix + "] "
								+ ChatColor.RESET;
						getConfig().set("prefix", prefix);
						getConfig().set("prefixcolor", "yellow");
						saveConfig();
						sender.sendMessage(ChatColor.YELLOW
								+ "MrShout prefix has been set!");
						return true;
					} else {
						sender.sendMessage(errorMessage);
					}
				} else if (args[0].equalsIgnoreCase("gray")) {
					if (args.length != 1) {
						String prefix = args[1];
						for (int i = 2; i < args.length; i++) {
							prefix += " " + args[i];
						}
						globPrefix = ChatColor.GRAY + "[" + prefix + "] "
								+ ChatColor.RESET;
						getConfig().set("prefix", prefix);
						getConfig().set("prefixcolor", "gray");
						saveConfig();
						sender.sendMessage(ChatColor.GRAY
								+ "MrShout prefix has been set!");
						return true;
					} else {
						sender.sendMessage(errorMessage);
					}
				} else if (args[0].equalsIgnoreCase("reload")) {
					// Recreates the default file if it was deleted, re-reads the config from disk,
					// then rebuilds the prefix; setPrefix's result is ignored, so an unknown
					// colour leaves the previous globPrefix in place.
					this.saveDefaultConfig();
					this.reloadConfig();
					setPrefix(this.getConfig().getString("prefixcolor"), this
							.getConfig().getString("prefix"));
					sender.sendMessage(ChatColor.DARK_PURPLE
							+ "The MrShout plugin has been reloaded!");
				} else {
					showhelpSetPrefix(sender);
				}
			} else {
				showhelpSetPrefix(sender);
			}
			return true;

		}
		// Any other command name routed here is reported as unhandled.
		return false;

	}

	/**
	 * Values 1 to 7 each map to one sound, and any other value plays nothing; each sound is played
	 * at the listener's own location, at volume 1 and pitch 0, so every player hears it wherever
	 * they stand.
	 */
	private void playSoundPhisic(int welk, CommandSender s) {
		if (welk == 1) {
			for (Player p : s.getServer().getOnlinePlayers()) {
				p.playSound(p.getLocation(), Sound.IRONGOLEM_DEATH, 1, 0);
			}
		} else if (welk == 2) {
			for (Player p : s.getServer().getOnlinePlayers()) {
				p.playSound(p.getLocation(), Sound.FIZZ, 1, 0);
			}
		} else if (welk == 3) {
			for (Player p : s.getServer().getOnlinePlayers()) {
				p.playSound(p.getLocation(), Sound.WOLF_WHINE, 1, 0);
			}
		} else if (welk == 4) {
			for (Player p : s.getServer().getOnlinePlayers()) {
				p.playSound(p.getLocation(), Sound.BURP, 1, 0);
			}
		} else if (welk == 5) {
			for (Player p : s.getServer().getOnlinePlayers()) {
				p.playSound(p.getLocation(), Sound.AMBIENCE_THUNDER, 1, 0);
			}
		} else if (welk == 6) {
			for (Player p : s.getServer().getOnlinePlayers()) {
				p.playSound(p.getLocation(), Sound.ENDERDRAGON_DEATH, 1, 0);
			}
		} else if (welk == 7) {
			for (Player p : s.getServer().getOnlinePlayers()) {
				p.playSound(p.getLocation(), Sound.WITHER_SPAWN, 1, 0);
			}
		}
	}

	/**
	 * The numbered list must follow the mapping in playSoundPhisic, and the last line describes
	 * the fallback value 7 that onCommand uses for plain messages.
	 */
	private void showhelpShout(CommandSender sender) {
		sender.sendMessage(ChatColor.DARK_GREEN
				+ "Usage: /<shout/notif> [sound] <message>");
		sender.sendMessage(ChatColor.DARK_GREEN
				+ "Use /shoutprefix to change the text between the brackets.");
		sender.sendMessage(ChatColor.GOLD + "----- Sound list: -----");
		sender.sendMessage(ChatColor.GRAY + "1: Iron Golem");
		sender.sendMessage(ChatColor.GRAY + "2: Lava tsss...");
		sender.sendMessage(ChatColor.GRAY + "3: Wolf");
		sender.sendMessage(ChatColor.GRAY + "4: Burp");
		sender.sendMessage(ChatColor.GRAY + "5: Thunder");
		sender.sendMessage(ChatColor.GRAY + "6: Enderdragon");
		sender.sendMessage(ChatColor.GRAY + "And when no sound is specified: Wither Spawn");
		sender.sendMessage(ChatColor.GOLD + "--------------------");
	}

	private void showhelpSetPrefix(CommandSender sender) {
		sender.sendMessage(ChatColor.DARK_GREEN
				+ "Change the MrShout prefix (gets lost after server restart!)");
		sender.sendMessage(ChatColor.DARK_GREEN
				+ "Usage: /<shoutprefix/notifprefix> <color> <new prefix>");
		sender.sendMessage(ChatColor.DARK_GREEN
				+ "Config reload command: /<shoutprefix/notifprefix> reload");
		// These five names must match the colours accepted by onCommand and setPrefix.
		sender.sendMessage(ChatColor.GOLD + "Color options:" + ChatColor.RED
				+ " red, " + ChatColor.DARK_GREEN + "green, " + ChatColor.BLUE
				+ "blue, " + ChatColor.YELLOW + "yellow, " + ChatColor.GRAY
				+ "gray");
	}

	/**
	 * Matches the colour case-insensitively, so "Yellow" works; a null colour returns false, while
	 * a null text is not checked and string concatenation turns it into "[null] ".
	 */
	private boolean setPrefix(String color, String text) {
		if (color == null) {
			return false;
		}
		if (color.equalsIgnoreCase("red")) {
			globPrefix = ChatColor.RED + "[" + text + "] " + ChatColor.RESET;
			return true;
		} else if (color.equalsIgnoreCase("green")) {
			globPrefix = ChatColor.DARK_GREEN + "[" + text + "] "
					+ ChatColor.RESET;
			return true;
		} else if (color.equalsIgnoreCase("blue")) {
			globPrefix = ChatColor.BLUE + "[" + text + "] " + ChatColor.RESET;
			return true;
		} else if (color.equalsIgnoreCase("yellow")) {
			globPrefix = ChatColor.YELLOW + "[" + text + "] " + ChatColor.RESET;
			return true;
		} else if (color.equalsIgnoreCase("gray")) {
			globPrefix = ChatColor.GRAY + "[" + text + "] " + ChatColor.RESET;
			return true;
		} else {
			return false;
		}
	}

}
