package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's EntityShootBowEvent: the entity launched is whatever the event ends with.
 */
public class EntityShootBowEvent extends Event {

	private final LivingEntity entity;
	private final ItemStack bow;
	private Entity projectile;
	private final float force;

	/**
	 * Unlike Bukkit's cancellable event, this one has no cancelled state to set or read.
	 */
	public EntityShootBowEvent(LivingEntity shooter, ItemStack bow, Projectile projectile, float force) {
		this.entity = shooter;
		this.bow = bow;
		this.projectile = projectile;
		this.force = force;
	}

	public LivingEntity getEntity() {
		return this.entity;
	}

	public ItemStack getBow() {
		return this.bow;
	}

	public Entity getProjectile() {
		return this.projectile;
	}

	public void setProjectile(Entity projectile) {
		this.projectile = projectile;
	}

	public float getForce() {
		return this.force;
	}
}
