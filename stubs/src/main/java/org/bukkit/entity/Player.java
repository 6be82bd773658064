// Stand-in for the Bukkit API, which no registry here serves: an online player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

/**
 * A player who is online.
 */
public interface Player extends CommandSender {

	/**
	 * @return where the player stands
	 */
	Location getLocation();

	/**
	 * Plays the sound for this player alone.
	 *
	 * @param location where the sound comes from
	 * @param sound the sound
	 * @param volume the volume
	 * @param pitch the pitch
	 */
	void playSound(Location location, Sound sound, float volume, float pitch);
}
