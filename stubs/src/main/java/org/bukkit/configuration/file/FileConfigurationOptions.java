// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit.configuration.file;

/**
 * How a FileConfiguration is saved.
 */
public class FileConfigurationOptions {
	private boolean copyHeader;

	/**
	 * @param value true to keep the file's leading comment lines when it is saved
	 * @return these options
	 */
	public FileConfigurationOptions copyHeader(boolean value) {
		copyHeader = value;
		return this;
	}

	public boolean copyHeader() {
		return copyHeader;
	}
}
