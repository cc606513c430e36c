/*
 * Registers enchantments by key until acceptingNew is cleared; a duplicate is found by key alone
 * here, while Bukkit also refuses a duplicate name.
 */
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's Enchantment: an enchantment under a key, and the registry of all, which
 * takes new ones only until the server stops accepting them.
 */
public abstract class Enchantment {

	private static final Map<String, Enchantment> byKey = new HashMap<>();
	private static boolean acceptingNew = true;
	private final NamespacedKey key;

	public Enchantment(NamespacedKey key) {
		this.key = key;
	}

	public NamespacedKey getKey() {
		return this.key;
	}

	public abstract String getName();

	public abstract int getMaxLevel();

	public abstract int getStartLevel();

	public abstract EnchantmentTarget getItemTarget();

	public abstract boolean isTreasure();

	public abstract boolean isCursed();

	public abstract boolean conflictsWith(Enchantment other);

	public abstract boolean canEnchantItem(ItemStack item);

	public static Enchantment getByKey(NamespacedKey key) {
		return byKey.get(key.toString());
	}

	public static void registerEnchantment(Enchantment enchantment) {
		if (byKey.containsKey(enchantment.key.toString())) {
			throw new IllegalArgumentException("Cannot set already-set enchantment");
		}
		if (!acceptingNew) {
			throw new IllegalStateException("No longer accepting new enchantments (can only be done by the server implementation)");
		}
		byKey.put(enchantment.key.toString(), enchantment);
	}

	public static void stopAcceptingRegistrations() {
		acceptingNew = false;
	}
}
