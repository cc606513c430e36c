/*
 * Declares only a subset of Bukkit's ItemMeta.
 */
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;

/**
 * Stand-in for Bukkit's ItemMeta.
 */
public interface ItemMeta extends Cloneable {

	int getEnchantLevel(Enchantment ench);

	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

	boolean hasLore();

	List<String> getLore();

	void setLore(List<String> lore);

	ItemMeta clone();
}
