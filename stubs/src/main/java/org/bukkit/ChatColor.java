// Stand-in for the Bukkit API, which no registry here serves: the colours that MrShout uses.
package org.bukkit;

import java.util.regex.Pattern;

/**
 * A chat colour. Its text is the section sign followed by the colour's code.
 */
public enum ChatColor {
	AQUA('b'), BLUE('9'), DARK_GREEN('2'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'),
	RED('c'), YELLOW('e'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	/**
	 * Turns altColorChar into the section sign wherever it stands before a colour or format code.
	 *
	 * @param altColorChar the character used instead of the section sign, such as '&'
	 * @param textToTranslate the text
	 * @return the translated text
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar))
				+ "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
	}
}
