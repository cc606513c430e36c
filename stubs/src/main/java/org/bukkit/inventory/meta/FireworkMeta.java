/*
 * Declares only a few of Bukkit's FireworkMeta methods.
 */
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.FireworkEffect;

/**
 * Stand-in for Bukkit's FireworkMeta.
 */
public interface FireworkMeta extends ItemMeta {

	void addEffect(FireworkEffect effect);

	List<FireworkEffect> getEffects();

	@Override
	FireworkMeta clone();
}
