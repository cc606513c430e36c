/*
 * Poisoned arrows enchantment for bows. When use is called with the bow item and a hit entity, it
 * poisons that entity. Both the strength and the length of the poison grow with the enchantment
 * level, and a slime particle burst marks the hit. It conflicts with nothing. The other getters
 * return the constructor's settings or those copied from another GoldenEnchant.
 */
package su.quanezo.goldenenchants.manager.enchants.combat.bows;

import org.bukkit.Material;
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

public class GEPoisonedArrows extends GoldenEnchant {

	public GEPoisonedArrows(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
		super("poisoned_arrows", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
	}

	public GEPoisonedArrows(GoldenEnchant ge) {
		super("poisoned_arrows", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(),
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
		return "POISONED_ARROWS";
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
		// Arguments are positional: index 0 is the bow and index 1 the entity that was hit.
		// Swapping them makes these casts fail.
		LivingEntity target = (LivingEntity) obj[1];
		ItemMeta pmeta = pick.getItemMeta();
		// Enchantment level 1 becomes amplifier 0. The clamp keeps an item without this
		// enchantment, whose level is 0, at amplifier 0 rather than -1.
		int lvl = Math.max(0, pmeta.getEnchantLevel(this) - 1);
		// The duration is in ticks and adds two seconds per level. Level 2 gives lvl 1, so
		// (2*2)*20 = 80 ticks, or four seconds.
		int time = (2 * (lvl + 1)) * 20;
		PotionEffect pet = new PotionEffect(PotionEffectType.POISON, time, lvl);
		// Any poison already on the target is removed first, so this hit's duration and amplifier
		// replace it even when the old effect was stronger or longer.
		if (target.hasPotionEffect(PotionEffectType.POISON)) {
			target.removePotionEffect(PotionEffectType.POISON);
		}
		target.addPotionEffect(pet);
		// The particle burst is centred on the target's eyes.
		Utils.playEffect("SLIME", target.getEyeLocation(), 0.2F, 0.15F, 0.2F, 0.15F, 40);
	}
}
