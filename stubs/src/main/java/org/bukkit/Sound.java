package org.bukkit;

/**
 * Stand-in for Bukkit's Sound, with the sounds that the project plays.
 */
public enum Sound {
	ENTITY_TNT_PRIMED
}
