/*
 * Explosive arrows enchantment for bows. use takes the bow item and a Location, rolls a chance
 * that grows with the enchantment level, and on success makes an explosion at that location. It
 * conflicts with nothing. The getters return the constructor's settings or those copied from
 * another GoldenEnchant.
 */
package su.quanezo.goldenenchants.manager.enchants.combat.bows;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import su.quanezo.goldenenchants.manager.objects.EnchantTier;
import su.quanezo.goldenenchants.manager.objects.GoldenEnchant;
import su.quanezo.goldenenchants.utils.Utils;

public class GEExplosiveArrows extends GoldenEnchant {

	public GEExplosiveArrows(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
		super("explosive_arrows", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
	}

	public GEExplosiveArrows(GoldenEnchant ge) {
		super("explosive_arrows", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(),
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
		return "EXPLOSIVE_ARROWS";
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
		ItemStack pick = (ItemStack) obj[0];
		// Unlike the other bow enchantments, index 1 here is a Location, not an entity, and no
		// event is passed.
		Location target = (Location) obj[1];
		ItemMeta pmeta = pick.getItemMeta();
		// The level is shifted down by one, clamped at zero. Level 1 maps to 0 and chance 0, while
		// level 4 gives 3 and chance 9.
		int lvl = Math.max(0, pmeta.getEnchantLevel(this) - 1);
		int chance = 3 * lvl;
		// The call goes on only when the roll from Utils.randInt(0, 100) is at or below the
		// chance. Any higher roll returns without an explosion.
		if (Utils.randInt(0, 100) > chance) return;
		// The explosion happens in the location's own world, with power 4F.
		target.getWorld().createExplosion(target, 4F);
	}

}
