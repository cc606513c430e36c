/*
 * Offers only multiply of Bukkit's many vector operations.
 */
package org.bukkit.util;

/**
 * Stand-in for Bukkit's Vector.
 */
public class Vector {

	private double x;
	private double y;
	private double z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector multiply(double m) {
		this.x *= m;
		this.y *= m;
		this.z *= m;
		return this;
	}

	@Override
	public String toString() {
		return this.x + "," + this.y + "," + this.z;
	}
}
