/*
 * Ender bow enchantment for bows. On every shot from an enabled bow, use replaces the fired
 * projectile with an ender pearl thrown by the shooter along their line of sight. There is no
 * level check or random chance. It conflicts with bomber and ghast, which also replace the
 * projectile. The other getters return the constructor's settings or those copied from another
 * GoldenEnchant.
 */
package su.quanezo.goldenenchants.manager.enchants.combat.bows;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;

import su.quanezo.goldenenchants.manager.GoldenEnchants;
import su.quanezo.goldenenchants.manager.objects.EnchantTier;
import su.quanezo.goldenenchants.manager.objects.GoldenEnchant;

public class GEEnderBow extends GoldenEnchant {

	public GEEnderBow(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
		super("ender_bow", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
	}

	public GEEnderBow(GoldenEnchant ge) {
		super("ender_bow", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(),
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
		// Conflicts are found by reference equality with the GoldenEnchants instances.
		if (en == GoldenEnchants.BOMBER || en == GoldenEnchants.GHAST) return true;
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
		return "ENDER_BOW";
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
		// This uses the same argument order as the other bow enchantments: index 1 is the shooter
		// and index 2 is the shoot event.
		LivingEntity li = (LivingEntity) obj[1];
		EntityShootBowEvent e = (EntityShootBowEvent) obj[2];
		// The original projectile must be a Projectile so its location can serve as the pearl's
		// spawn point.
		if (!(e.getProjectile() instanceof Projectile)) return;
		Entity pj = e.getProjectile();
		EnderPearl ep = pj.getWorld().spawn(pj.getLocation(), EnderPearl.class);
		// Setting the shooter makes the pearl belong to the archer, so when it lands it is the
		// archer who gets teleported.
		ep.setShooter(li);
		// The speed is twice the bow force along the eye direction. A full draw at force 1.0 gives
		// a velocity of length 2.
		ep.setVelocity(li.getEyeLocation().getDirection().multiply(e.getForce() * 2.0));
		e.setProjectile(ep);
	}
}
