/*
 * Keeps only the members this project calls, where Bukkit's interface has many more.
 */
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Stand-in for Bukkit's LivingEntity, with the health members of Damageable.
 */
public interface LivingEntity extends Entity, ProjectileSource {

	Location getEyeLocation();

	boolean addPotionEffect(PotionEffect effect);

	boolean hasPotionEffect(PotionEffectType type);

	PotionEffect getPotionEffect(PotionEffectType type);

	void removePotionEffect(PotionEffectType type);

	Collection<PotionEffect> getActivePotionEffects();

	EntityEquipment getEquipment();

	double getHealth();

	void setHealth(double health);

	double getMaxHealth();
}
