/*
 * Builds a one-colour burst: withColor replaces the colour here, but adds in Bukkit.
 */
package org.bukkit;

/**
 * Stand-in for Bukkit's FireworkEffect: a burst of a type and a colour, made with a builder.
 */
public final class FireworkEffect {

	public enum Type {
		BALL, BALL_LARGE, STAR, BURST, CREEPER
	}

	private final Type type;
	private final Color color;

	private FireworkEffect(Type type, Color color) {
		this.type = type;
		this.color = color;
	}

	public static Builder builder() {
		return new Builder();
	}

	public static final class Builder {

		private Type type = Type.BALL;
		private Color color;

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			this.color = color;
			return this;
		}

		public FireworkEffect build() {
			if (this.color == null) {
				throw new IllegalStateException("Must have at least one color");
			}
			return new FireworkEffect(this.type, this.color);
		}
	}
}
