/*
 * Wither enchantment for swords and axes. It holds the settings given to its constructor: enabled
 * flag, display text, tier, level range, table level and table rate. When use is called with the
 * weapon and a hit entity, it gives that entity a wither effect scaled by the enchantment level.
 * The copy constructor rebuilds the enchantment from another GoldenEnchant's getters and always
 * keeps the key wither.
 */
package su.quanezo.goldenenchants.manager.enchants.combat;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import su.quanezo.goldenenchants.manager.objects.EnchantTier;
import su.quanezo.goldenenchants.manager.objects.GoldenEnchant;
import su.quanezo.goldenenchants.utils.Utils;

public class GEWither extends GoldenEnchant {

	public GEWither(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
		super("wither", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
	}

	public GEWither(GoldenEnchant ge) {
		super("wither", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(),
				ge.getMaxLevel(), ge.getTableMinLevel(), ge.getEnchantmentChance());
	}

	@Override
	public boolean isEnabled() {
		return this.enabled;
	}

	@Override
	public boolean canEnchantItem(ItemStack item) {
		if (item == null) return false;
		// Matching on the end of the material name accepts every sword and axe material without
		// listing them. DIAMOND_PICKAXE ends in KAXE rather than _AXE, so pickaxes are rejected.
		if (!item.getType().name().endsWith("_SWORD") && !item.getType().name().endsWith("_AXE")) return false;
		return true;
	}

	@Override
	public boolean conflictsWith(Enchantment en) {
		return false;
	}

	@Override
	public EnchantmentTarget getItemTarget() {
		return EnchantmentTarget.WEAPON;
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
		return "WITHER";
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
		// Arguments are positional: index 0 is the weapon and index 1 the entity that was hit.
		// Passing them in another order makes these casts fail.
		ItemStack pick = (ItemStack) obj[0];
		LivingEntity target = (LivingEntity) obj[1];
		ItemMeta pmeta = pick.getItemMeta();
		// getEnchantLevel gives 0 when the item lacks this enchantment, so the clamp turns that
		// into amplifier 0 instead of -1. Level 3 becomes amplifier 2.
		int lvl = Math.max(0, pmeta.getEnchantLevel(this) - 1);
		// The duration is in ticks, at 20 per second, and adds two seconds per level. Amplifier 2
		// gives 2*3*20 = 120 ticks, or six seconds.
		int time = 2 * (lvl + 1) * 20;
		PotionEffect pet = new PotionEffect(PotionEffectType.WITHER, time, lvl);
		// The old wither effect is removed first, so the new duration and amplifier take hold even
		// when the target already has a longer or stronger one.
		if (target.hasPotionEffect(PotionEffectType.WITHER)) {
			target.removePotionEffect(PotionEffectType.WITHER);
		}
		target.addPotionEffect(pet);
		// Particles are spread around the target's eyes so players can see the hit land.
		Utils.playEffect("SPELL_MOB", target.getEyeLocation(), 0.2F, 0.15F, 0.2F, 0.15F, 40);
	}

}
