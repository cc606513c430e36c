package org.bukkit.potion;

/**
 * Stand-in for Bukkit's PotionEffect: a type, a duration in ticks and an amplifier (0 is level I).
 */
public final class PotionEffect {

	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return this.type;
	}

	public int getDuration() {
		return this.duration;
	}

	public int getAmplifier() {
		return this.amplifier;
	}

	@Override
	public String toString() {
		return this.type + " " + (this.amplifier + 1) + " for " + this.duration + " ticks";
	}
}
