package com.taldaren.MrShout;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class View {
	/** Prefix shown before every message sent through show(). */
	public static String prefix = ChatColor.GRAY + "[" + ChatColor.RED + "MrShout" + ChatColor.GRAY + "] "
			+ ChatColor.RESET;
	
	/**
	 * Shows the sender the given message with the MrShout prefix.
	 *
	 * @param message the message
	 * @param sender the sender
	 */
	public void show(String message, CommandSender sender) {
		// Send message to sender
		sender.sendMessage(prefix + message);
	}

	/**
	 * Shows all available sound id's
	 * @param sender - who send the command
	 */
	public void showSoundList(CommandSender sender) {
		// Only the heading carries the MrShout prefix; the list lines below are sent as they are.
		show("Current sound id's:", sender);
		// These numbers and names must match the cases in Audio.play. An ID listed here but
		// missing there is reported as non-existent, and an unlisted one is never offered to
		// users.
		sender.sendMessage(ChatColor.GREEN + "(1)Wither (2)Portal (3)Anvil (4)Thunder (5)Arrow hit");
		sender.sendMessage(ChatColor.GREEN + "(6)Arrow shoot (7)Drink (8)Explosion (9)Fall (10)Fizz");
		sender.sendMessage(ChatColor.GREEN + "(11)Fuse (12)Glass (13)Hurt (14)Item break (15)Bass note");
		sender.sendMessage(ChatColor.GREEN + "(16)Piston (17)Portal travel (18)Burp (19)Bat (20)Blaze");
		sender.sendMessage(ChatColor.GREEN + "(21)Cat meow (22)Cat (23)Creeper (24)Dragon death");
		sender.sendMessage(ChatColor.GREEN + "(25)Dragon growl (26)Dragon wings (27)Enderman");
		sender.sendMessage(ChatColor.GREEN + "(28)Enderman scream (29)Ghast (30)Golem (31)Pig (32)Sheep");
		sender.sendMessage(ChatColor.GREEN + "(33)Silverfish (34)Wither death (35)Wolf (36)Fireworks");
		sender.sendMessage(ChatColor.GREEN + "(37)Horse");
	}

	/**
	 * Shows the usage(help) screen of the /mrshout command
	 * @param sender - who send the command
	 */
	public void showMrShoutUsage(CommandSender sender) {
		// Only the first /mrshout line is shown with the prefix, by the caller; these help lines
		// go out without it.
		sender.sendMessage(ChatColor.GRAY + "Do not include the '<' and '>'");
		sender.sendMessage(ChatColor.DARK_GREEN + "/mrshout reload " + ChatColor.GRAY + "Reloads the config file");
		sender.sendMessage(ChatColor.DARK_GREEN + "/mrshout version " + ChatColor.GRAY + "Shows the current MrShout version");
		sender.sendMessage(ChatColor.DARK_GREEN + "/mrshout prefix <new prefix> " + ChatColor.GRAY + "Changes the prefix");
		sender.sendMessage(ChatColor.DARK_GREEN + "/mrshout default <new text> " + ChatColor.GRAY + "Changes the default text");
	}

}
