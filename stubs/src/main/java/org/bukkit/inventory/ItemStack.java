package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandinItemMeta;

/**
 * Stand-in for Bukkit's ItemStack: a material and its meta, which holds the enchantments. The meta
 * goes out and comes back as a copy.
 */
public class ItemStack {

	private final Material type;
	private ItemMeta meta = new StandinItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return this.type;
	}

	/**
	 * Gives a copy of the meta even for air, where Bukkit's ItemStack gives null because air has
	 * no meta.
	 */
	public ItemMeta getItemMeta() {
		return this.meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		this.meta = itemMeta.clone();
		return true;
	}

	public boolean containsEnchantment(Enchantment ench) {
		return this.meta.getEnchantLevel(ench) > 0;
	}

	public void addEnchantment(Enchantment ench, int level) {
		if (level < ench.getStartLevel() || level > ench.getMaxLevel()) {
			throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level + ", bounds are " + ench.getStartLevel() + " to " + ench.getMaxLevel() + ")");
		}
		if (!ench.canEnchantItem(this)) {
			throw new IllegalArgumentException("Specified enchantment cannot be applied to this itemstack");
		}
		this.meta.addEnchant(ench, level, true);
	}
}
