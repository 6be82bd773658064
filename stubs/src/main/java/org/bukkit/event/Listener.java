// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.event;

/**
 * Marks a class that listens to server events.
 */
public interface Listener {
}
