package org.bukkit;

/**
 * Stand-in for Bukkit's Color: red, green and blue, each from 0 to 255.
 */
public final class Color {

	private final int red;
	private final int green;
	private final int blue;

	private Color(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public static Color fromRGB(int red, int green, int blue) {
		if ((red | green | blue) < 0 || Math.max(red, Math.max(green, blue)) > 255) {
			throw new IllegalArgumentException("Each colour part must be from 0 to 255");
		}
		return new Color(red, green, blue);
	}
}
