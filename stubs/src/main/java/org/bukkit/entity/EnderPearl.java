package org.bukkit.entity;

/**
 * Stand-in for Bukkit's EnderPearl.
 */
public interface EnderPearl extends Projectile {
}
