package org.bukkit.block;

/**
 * Stand-in for Bukkit's Block; the stand-in server has no blocks and passes none.
 */
public interface Block {
}
