/*
 * Declares only a few of Bukkit's Entity methods.
 */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * Stand-in for Bukkit's Entity.
 */
public interface Entity {

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	Vector getVelocity();

	void setVelocity(Vector velocity);

	boolean addPassenger(Entity passenger);

	boolean isInsideVehicle();

	boolean leaveVehicle();

	Entity getVehicle();
}
