package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's EntityEquipment.
 */
public interface EntityEquipment {

	ItemStack getItemInMainHand();

	void setItemInMainHand(ItemStack item);
}
