// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

/**
 * Runs commands.
 */
public interface CommandExecutor {

	/**
	 * @param sender who sent the command
	 * @param cmd the command
	 * @param label the name or alias that was typed
	 * @param args the words after it
	 * @return false to have the command's usage shown
	 */
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
