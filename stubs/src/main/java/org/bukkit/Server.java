// Stand-in for the Bukkit API, which no registry here serves: what a plug-in asks of its server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

/**
 * The server that runs the plug-in.
 */
public interface Server {

	/**
	 * Sends the message to every online player and to the console.
	 *
	 * @param message the message
	 */
	void broadcastMessage(String message);

	/**
	 * @return the players online now
	 */
	Collection<? extends Player> getOnlinePlayers();
}
