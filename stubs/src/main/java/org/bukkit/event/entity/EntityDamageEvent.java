package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Stand-in for Bukkit's EntityDamageEvent. The stand-in server deals no damage, so only the entity
 * is kept.
 */
public class EntityDamageEvent extends Event {

	public enum DamageCause {
		ENTITY_ATTACK
	}

	private final Entity entity;

	public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
		this.entity = damagee;
	}

	public Entity getEntity() {
		return this.entity;
	}
}
