/*
 * Bomber enchantment for bows. When use is called as a bow fires, it may swap the fired projectile
 * for lit TNT launched along the shooter's line of sight. It conflicts with the ender bow and
 * ghast enchantments, which also replace the fired projectile, so none of the three can share a
 * bow with another. The remaining getters return the values given to the constructor, or those
 * copied from another GoldenEnchant.
 */
package su.quanezo.goldenenchants.manager.enchants.combat.bows;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import su.quanezo.goldenenchants.manager.GoldenEnchants;
import su.quanezo.goldenenchants.manager.objects.EnchantTier;
import su.quanezo.goldenenchants.manager.objects.GoldenEnchant;
import su.quanezo.goldenenchants.utils.Utils;

public class GEBomber extends GoldenEnchant {

	public GEBomber(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
		super("bomber", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
	}

	public GEBomber(GoldenEnchant ge) {
		super("bomber", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(),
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
		// This compares by reference with the shared instances held in GoldenEnchants, so only
		// those exact objects count as conflicts.
		if (en == GoldenEnchants.ENDER_BOW || en == GoldenEnchants.GHAST) return true;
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
		return "BOMBER";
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
		// Arguments are positional: the bow item, then the shooter, then the EntityShootBowEvent.
		// Passing them in another order makes these casts fail.
		ItemStack pick = (ItemStack) obj[0];
		LivingEntity li = (LivingEntity) obj[1];
		EntityShootBowEvent e = (EntityShootBowEvent) obj[2];
		ItemMeta pmeta = pick.getItemMeta();
		// The hit-effect enchantments subtract one from the level, but this one uses the raw
		// level. Level 3 gives chance 9.
		int lvl = Math.max(0, pmeta.getEnchantLevel(this));
		int chance = 3 * lvl;
		// Any roll from Utils.randInt(0, 100) above the chance ends the call, so the arrow is left
		// as it is. A roll of 9 or below at level 3 goes on.
		if (Utils.randInt(0, 100) > chance) return;
		// The original projectile's location is needed as the spawn point, so a non-Projectile
		// shot is left untouched.
		if (!(e.getProjectile() instanceof Projectile)) return;
		Projectile pj = (Projectile) e.getProjectile();
		TNTPrimed tnt = pj.getWorld().spawn(pj.getLocation(), TNTPrimed.class);
		// The eye direction is a unit vector, so the launch speed is twice the bow force. A bow
		// drawn to force 0.5 throws the TNT at speed 1.
		tnt.setVelocity(li.getEyeLocation().getDirection().multiply(e.getForce() * 2.0));
		// This hands the TNT to the event as the launched entity, in place of the arrow.
		e.setProjectile(tnt);
	}
}
