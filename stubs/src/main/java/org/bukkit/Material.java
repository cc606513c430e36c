package org.bukkit;

import org.bukkit.block.data.BlockData;

/**
 * Stand-in for Bukkit's Material, with the materials that the project names.
 */
public enum Material {
	AIR, BOW, DIAMOND_AXE, DIAMOND_PICKAXE, DIAMOND_SWORD, ICE;

	public BlockData createBlockData() {
		return new BlockData() {
		};
	}
}
