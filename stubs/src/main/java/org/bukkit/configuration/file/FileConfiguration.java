// Stand-in for the Bukkit API, which no registry here serves: a YAML file of keys and values.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * The keys and values of a YAML file, with the comment lines at its top as its header.
 */
public class FileConfiguration {
	private static final Pattern HEADER = Pattern.compile("(#.*\\R)*");

	private final FileConfigurationOptions options = new FileConfigurationOptions();
	private Map<String, Object> values = new LinkedHashMap<>();
	private String header = "";

	/**
	 * @param path the key
	 * @return its value as text, or null when the key is missing
	 */
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * @param path the key
	 * @return its value, or 0 when the key is missing or holds no number
	 */
	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/**
	 * @param path the key
	 * @param value its new value; null removes the key
	 */
	public void set(String path, Object value) {
		if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/**
	 * Reads the file, if there is one.
	 *
	 * @param file the file
	 * @throws IOException if it can't be read
	 */
	public void load(File file) throws IOException {
		if (!file.exists()) {
			return;
		}
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		Matcher matcher = HEADER.matcher(text);
		matcher.lookingAt();
		header = matcher.group();
		Map<String, Object> loaded = new Yaml().load(text);
		if (loaded != null) {
			values = loaded;
		}
	}

	/**
	 * Writes the keys and values, after the header when options().copyHeader() is true.
	 *
	 * @param file the file
	 * @throws IOException if it can't be written
	 */
	public void save(File file) throws IOException {
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String text = (options.copyHeader() ? header : "") + new Yaml(dumperOptions).dump(values);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
