package org.bukkit.block.data;

/**
 * Stand-in for Bukkit's BlockData.
 */
public interface BlockData {
}
