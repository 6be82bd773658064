// Stand-in for the Bukkit API, which no registry here serves: who sends a command.
package org.bukkit.command;

import org.bukkit.Server;

/**
 * A player or the console.
 */
public interface CommandSender {

	/**
	 * @param message the message to show this sender
	 */
	void sendMessage(String message);

	/**
	 * @return the server this sender is on
	 */
	Server getServer();
}
