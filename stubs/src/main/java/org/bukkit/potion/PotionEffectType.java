package org.bukkit.potion;

/**
 * Stand-in for Bukkit's PotionEffectType, with the types that the project names; values() lists
 * them all.
 */
public abstract class PotionEffectType {

	public static final PotionEffectType SLOW = new PotionEffectType("SLOW") {
	};
	public static final PotionEffectType SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING") {
	};
	public static final PotionEffectType INCREASE_DAMAGE = new PotionEffectType("INCREASE_DAMAGE") {
	};
	public static final PotionEffectType POISON = new PotionEffectType("POISON") {
	};
	public static final PotionEffectType WITHER = new PotionEffectType("WITHER") {
	};

	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	public static PotionEffectType[] values() {
		return new PotionEffectType[] {SLOW, SLOW_DIGGING, INCREASE_DAMAGE, POISON, WITHER};
	}

	@Override
	public String toString() {
		// Gives only the name, where Bukkit's type prints as PotionEffectType[id, name].
		return this.name;
	}
}
