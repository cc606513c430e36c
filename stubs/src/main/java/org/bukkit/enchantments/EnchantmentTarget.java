package org.bukkit.enchantments;

/**
 * Stand-in for Bukkit's EnchantmentTarget, with the targets that the project names.
 */
public enum EnchantmentTarget {
	WEAPON, BOW
}
