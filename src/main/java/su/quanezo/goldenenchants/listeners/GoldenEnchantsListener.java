package su.quanezo.goldenenchants.listeners;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import su.quanezo.goldenenchants.manager.GoldenEnchants;
import su.quanezo.goldenenchants.manager.objects.GoldenEnchant;
import su.quanezo.goldenenchants.utils.Utils;

/**
 * Runs the enchantments that an item carries when it is used, and offers them at the enchanting
 * table.
 */
public class GoldenEnchantsListener implements Listener {

	// The bow that fired each projectile, for its arrow enchantments on impact.
	private final Map<Entity, ItemStack> bows = new WeakHashMap<>();

	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		if (!(e.getDamager() instanceof LivingEntity) || !(e.getEntity() instanceof LivingEntity)) return;
		LivingEntity damager = (LivingEntity) e.getDamager();
		ItemStack weapon = damager.getEquipment().getItemInMainHand();
		GoldenEnchant[] melee = {GoldenEnchants.GIFT, GoldenEnchants.ICE_ASPECT, GoldenEnchants.PARALYZE, GoldenEnchants.RAGE,
				GoldenEnchants.ROCKET, GoldenEnchants.VAMPIRE, GoldenEnchants.VENOM, GoldenEnchants.WITHER};
		for (GoldenEnchant ge : melee) {
			if (!weapon.containsEnchantment(ge)) continue;
			// Rage strengthens and Vampire heals the one who strikes.
			boolean self = ge == GoldenEnchants.RAGE || ge == GoldenEnchants.VAMPIRE;
			ge.use(weapon, self ? damager : e.getEntity());
		}
	}

	@EventHandler
	public void onShoot(EntityShootBowEvent e) {
		ItemStack bow = e.getBow();
		for (GoldenEnchant ge : new GoldenEnchant[] {GoldenEnchants.BOMBER, GoldenEnchants.ENDER_BOW, GoldenEnchants.GHAST}) {
			if (bow.containsEnchantment(ge)) ge.use(bow, e.getEntity(), e);
		}
		this.bows.put(e.getProjectile(), bow);
	}

	@EventHandler
	public void onLand(ProjectileHitEvent e) {
		ItemStack bow = this.bows.remove(e.getEntity());
		if (bow == null) return;
		if (e.getHitEntity() instanceof LivingEntity) {
			for (GoldenEnchant ge : new GoldenEnchant[] {GoldenEnchants.POISONED_ARROWS, GoldenEnchants.WITHERED_ARROWS}) {
				if (bow.containsEnchantment(ge)) ge.use(bow, e.getHitEntity());
			}
		}
		if (bow.containsEnchantment(GoldenEnchants.EXPLOSIVE_ARROWS)) {
			GoldenEnchants.EXPLOSIVE_ARROWS.use(bow, e.getEntity().getLocation());
		}
	}

	/**
	 * Adds, each with its chance, the enabled enchantments that the item and level cost allow and that
	 * conflict with none being added, and writes a lore line for each, as the game shows none.
	 */
	@EventHandler
	public void onEnchant(EnchantItemEvent e) {
		ItemStack item = e.getItem();
		Map<Enchantment, Integer> add = e.getEnchantsToAdd();
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
		for (GoldenEnchant ge : GoldenEnchants.values()) {
			if (!ge.isEnabled() || !ge.canEnchantItem(item) || ge.getTableMinLevel() > e.getExpLevelCost()) continue;
			if (add.keySet().stream().anyMatch(ge::conflictsWith)) continue;
			if (Utils.randInt(1, 100) > ge.getEnchantmentChance()) continue;
			int level = Utils.randInt(ge.getStartLevel(), ge.getMaxLevel());
			add.put(ge, level);
			lore.add(ge.getTier().getColor() + ge.getDisplay() + " " + level);
		}
		meta.setLore(lore);
		item.setItemMeta(meta);
	}
}
