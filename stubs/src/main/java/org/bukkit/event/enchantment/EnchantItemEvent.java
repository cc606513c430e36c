package org.bukkit.event.enchantment;

import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's EnchantItemEvent: the item, the level cost, and the enchantments that the
 * table will put on the item. Nothing reads the enchanter, view, table or button, so they are not
 * kept.
 */
public class EnchantItemEvent extends Event {

	private final ItemStack item;
	private final int level;
	private final Map<Enchantment, Integer> enchants;

	public EnchantItemEvent(Player enchanter, InventoryView view, Block table, ItemStack item, int level, Map<Enchantment, Integer> enchants, int i) {
		this.item = item;
		this.level = level;
		this.enchants = enchants;
	}

	public ItemStack getItem() {
		return this.item;
	}

	public int getExpLevelCost() {
		return this.level;
	}

	public Map<Enchantment, Integer> getEnchantsToAdd() {
		return this.enchants;
	}
}
