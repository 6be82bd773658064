package com.taldaren.MrShout;

public class Upgrade {
	
	private MrShout plugin;

	/**
	 * Upgrade constructor. Give the plugin to the Upgrade class.
	 *
	 * @param plugin the plugin
	 */
	public Upgrade(MrShout plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Checks if there is a old config version
	 * @return true if the config still has the old version number
	 */
	public boolean hasOldConfig() {
		int configVersion = plugin.getConfig().getInt("donotchange");
		// getInt returns 0 for a missing key, so a config without donotchange is not treated as
		// old.
		if(configVersion == 1) { // Old version
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Changes the values in the config to the new format
	 */
	public void generateNewConfig() {
		String prefix = plugin.getConfig().getString("prefix");
		String prefixColor = plugin.getConfig().getString("prefixcolor");
		// A missing prefixcolor key gives null, and a switch on a null String throws
		// NullPointerException.
		switch (prefixColor) {
			case "green":
				updatePrefix("&a", prefix);
				break;
			case "red":
				updatePrefix("&c", prefix);
				break;
			case "blue":
				updatePrefix("&9", prefix);
				break;
			case "yellow":
				updatePrefix("&e", prefix);
				break;
			case "gray":
				updatePrefix("&7", prefix);
				break;
			default:
				updatePrefix("", prefix);
				break;
		}
		// Remove the old color option and update config version number
		plugin.getConfig().set("prefixcolor", null);
		plugin.getConfig().set("donotchange", 2);
		// This overwrites any default text already in the config.
		plugin.getConfig().set("default", "&4Today it is my birthday!");
		plugin.getConfig().options().copyHeader(true);
		plugin.saveConfig();
	}
	
	/**
	 * For example, "&a" and "Server" become "&a[Server]"; an unknown colour leaves just
	 * "[Server]".
	 */
	private void updatePrefix(String colorcode, String prefix) {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(colorcode);
		stringBuilder.append("[");
		stringBuilder.append(prefix);
		stringBuilder.append("]");
		String newPrefix = stringBuilder.toString();
		plugin.getConfig().set("prefix", newPrefix);
	}
}
