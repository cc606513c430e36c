/*
 * Declares the world's spawn, explosion, sound and particle calls.
 */
package org.bukkit;

import org.bukkit.entity.Entity;

/**
 * Stand-in for Bukkit's World.
 */
public interface World {

	<T extends Entity> T spawn(Location location, Class<T> clazz);

	boolean createExplosion(Location loc, float power);

	void playSound(Location location, Sound sound, float volume, float pitch);

	<T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data);
}
