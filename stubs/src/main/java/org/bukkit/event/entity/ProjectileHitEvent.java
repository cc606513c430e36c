package org.bukkit.event.entity;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;

/**
 * Stand-in for Bukkit's ProjectileHitEvent. Nothing reads the block hit, so it is not kept.
 */
public class ProjectileHitEvent extends Event {

	private final Projectile entity;
	private final Entity hitEntity;

	public ProjectileHitEvent(Projectile projectile, Entity hitEntity, Block hitBlock) {
		this.entity = projectile;
		this.hitEntity = hitEntity;
	}

	public Projectile getEntity() {
		return this.entity;
	}

	public Entity getHitEntity() {
		return this.hitEntity;
	}
}
