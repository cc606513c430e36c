package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's InventoryView; the stand-in server opens none and passes none.
 */
public abstract class InventoryView {
}
