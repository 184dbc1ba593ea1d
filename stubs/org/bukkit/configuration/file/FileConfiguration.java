// Stand-in for Bukkit's API: a plugin's settings, by key.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {
	public final Map<String, Object> values = new LinkedHashMap<>();

	public Object get(String path) {
		return values.get(path);
	}

	public void set(String path, Object value) {
		// A null value removes the key.
		values.compute(path, (key, old) -> value);
	}
}
