package org.bukkit.configuration.file;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Bukkit's FileConfiguration: values read by dotted paths through nested sections; a
 * missing or mistyped value reads as false, null or 0.
 */
public abstract class FileConfiguration {

	protected Map<?, ?> root = Collections.emptyMap();

	private Object get(String path) {
		Object value = this.root;
		for (String part : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
		}
		return value;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
}
