package su.quanezo.goldenenchants.manager.objects;

import org.bukkit.ChatColor;

/**
 * An enchantment's tier, named in config.yml, with the colour of its lore line.
 */
public enum EnchantTier {
	COMMON(ChatColor.GRAY), RARE(ChatColor.AQUA), LEGENDARY(ChatColor.GOLD);

	private final ChatColor color;

	EnchantTier(ChatColor color) {
		this.color = color;
	}

	public ChatColor getColor() {
		return this.color;
	}
}
