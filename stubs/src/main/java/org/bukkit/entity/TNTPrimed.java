package org.bukkit.entity;

/**
 * Stand-in for Bukkit's TNTPrimed.
 */
public interface TNTPrimed extends Entity {
}
