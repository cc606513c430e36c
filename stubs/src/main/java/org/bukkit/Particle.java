package org.bukkit;

import org.bukkit.block.data.BlockData;

/**
 * Stand-in for Bukkit's Particle: the particles that the project names, each with the type of data
 * it takes (Void for none).
 */
public enum Particle {
	CRIT_MAGIC, HEART, LAVA, SLIME, SPELL_MOB, VILLAGER_HAPPY, BLOCK_CRACK(BlockData.class), REDSTONE(DustOptions.class);

	private final Class<?> dataType;

	Particle() {
		this(Void.class);
	}

	Particle(Class<?> dataType) {
		this.dataType = dataType;
	}

	public Class<?> getDataType() {
		return this.dataType;
	}

	public static class DustOptions {

		private final Color color;
		private final float size;

		public DustOptions(Color color, float size) {
			this.color = color;
			this.size = size;
		}
	}
}
