package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor: each colour prints as the game's colour code.
 */
public enum ChatColor {
	AQUA('b'), GOLD('6'), GRAY('7');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + this.code;
	}
}
