package com.taldaren.MrShout;

import org.bukkit.ChatColor;

public class Broadcast {
	private MrShout plugin;

	/**
	 * Broadcast constructor. Give de plugin to the broadcast class.
	 *
	 * @param plugin the plugin
	 */
	public Broadcast(MrShout plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * All command arguments after the first will be joined with spaces and returned
	 *
	 * @param args the args
	 * @return the string
	 */
	public String argsToString(String[] args) {
		// args[0] holds the sound ID or subcommand, so the text starts at args[1] and args needs
		// at least two elements. For example, ["3", "Hello", "all"] gives "Hello all".
		String message = args[1];
		for(int i = 2; i < args.length; i++)
			message += " " + args[i];
		return message;
	}
	
	/**
	 * Broadcast the text to the server.
	 *
	 * @param args - message
	 */
	public void shout(String[] args) {
		String prefix = plugin.getConfig().getString("prefix");
		String message = argsToString(args);
		// RESET stops the prefix colour from running into the message, and '&' codes are
		// translated in both the prefix and the message.
		String fullText = ChatColor.translateAlternateColorCodes('&', prefix + ChatColor.RESET + " " + message);
		plugin.getServer().broadcastMessage(fullText);
	}
	
	/**
	 * Shout the default message
	 */
	public void shout() {
		String prefix = plugin.getConfig().getString("prefix");
		String message = plugin.getConfig().getString("default");
		String fullText = ChatColor.translateAlternateColorCodes('&', prefix + ChatColor.RESET + " " + message);
		plugin.getServer().broadcastMessage(fullText);
	}

}
