package org.bukkit.entity;

/**
 * Stand-in for Bukkit's Player.
 */
public interface Player extends LivingEntity {
}
