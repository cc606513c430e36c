package org.bukkit.entity;

/**
 * Stand-in for Bukkit's Fireball.
 */
public interface Fireball extends Projectile {
}
