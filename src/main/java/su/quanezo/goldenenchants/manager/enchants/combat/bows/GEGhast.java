/*
 * Ghast enchantment for bows. On every shot from an enabled bow, use replaces the fired projectile
 * with a fireball owned by the shooter and launched along their line of sight. There is no level
 * or chance check. It conflicts with bomber and ender bow, since all three swap out the
 * projectile. The other getters return the constructor's settings or those copied from another
 * GoldenEnchant.
 */
package su.quanezo.goldenenchants.manager.enchants.combat.bows;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;

import su.quanezo.goldenenchants.manager.GoldenEnchants;
import su.quanezo.goldenenchants.manager.objects.EnchantTier;
import su.quanezo.goldenenchants.manager.objects.GoldenEnchant;

public class GEGhast extends GoldenEnchant {

	public GEGhast(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
		super("ghast", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
	}

	public GEGhast(GoldenEnchant ge) {
		super("ghast", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(),
				ge.getMaxLevel(), ge.getTableMinLevel(), ge.getEnchantmentChance());
	}

	@Override
	public boolean isEnabled() {
		return this.enabled;
	}

	@Override
	public boolean canEnchantItem(ItemStack item) {
		if (item == null) return false;
		if (item.getType() == Material.BOW) return true;
		return false;
	}

	@Override
	public boolean conflictsWith(Enchantment en) {
		// This checks by reference against the shared GoldenEnchants instances.
		if (en == GoldenEnchants.BOMBER || en == GoldenEnchants.ENDER_BOW) return true;
		return false;
	}

	@Override
	public EnchantmentTarget getItemTarget() {
		return EnchantmentTarget.BOW;
	}

	@Override
	public int getStartLevel() {
		return this.minLvl;
	}

	@Override
	public int getMaxLevel() {
		return this.maxLvl;
	}

	@Override
	public String getName() {
		return "GHAST";
	}

	@Override
	public String getDisplay() {
		return this.display;
	}

	@Override
	public EnchantTier getTier() {
		return this.tier;
	}

	@Override
	public int getTableMinLevel() {
		return this.getLvl;
	}

	@Override
	public double getEnchantmentChance() {
		return this.tableRate;
	}

	@Override
	public boolean isCursed() {
		return false;
	}

	@Override
	public boolean isTreasure() {
		return false;
	}

	@Override
	public void use(Object... obj) {
		if (!this.isEnabled()) return;
		// Index 1 must be the shooting entity and index 2 the EntityShootBowEvent, or the casts
		// fail.
		LivingEntity li = (LivingEntity) obj[1];
		EntityShootBowEvent e = (EntityShootBowEvent) obj[2];
		// The fireball spawns at the original projectile's location, so shots whose projectile is
		// not a Projectile are skipped.
		if (!(e.getProjectile() instanceof Projectile)) return;
		Entity pj = e.getProjectile();
		Fireball fireball = pj.getWorld().spawn(pj.getLocation(), Fireball.class);
		// Setting the shooter gives the fireball an owner, the entity that fired the bow.
		fireball.setShooter(li);
		// The velocity is the eye direction times twice the bow force. A draw at force 0.5 gives
		// speed 1.
		fireball.setVelocity(li.getEyeLocation().getDirection().multiply(e.getForce() * 2.0));
		e.setProjectile(fireball);
	}
}
