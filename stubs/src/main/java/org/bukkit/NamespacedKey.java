package org.bukkit;

import java.util.Locale;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's NamespacedKey: a key under a plug-in's name in lower case.
 */
public final class NamespacedKey {

	private final String namespace;
	private final String key;

	public NamespacedKey(Plugin plugin, String key) {
		this.namespace = plugin.getName().toLowerCase(Locale.ROOT);
		this.key = key.toLowerCase(Locale.ROOT);
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.key;
	}
}
