package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.FireworkEffect;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Stand-in for the server's item meta, one class for every item: its enchantments, its lore and, on
 * a firework, its effects.
 */
public class StandinItemMeta implements FireworkMeta {

	private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
	private List<String> lore;
	private final List<FireworkEffect> effects = new ArrayList<>();

	@Override
	public int getEnchantLevel(Enchantment ench) {
		Integer level = this.enchants.get(ench);
		return level == null ? 0 : level;
	}

	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		// Ignores the flag and always returns true, where Bukkit's meta refuses an out-of-range
		// level without the flag and returns false when nothing changes.
		this.enchants.put(ench, level);
		return true;
	}

	@Override
	public boolean hasLore() {
		return this.lore != null;
	}

	@Override
	public List<String> getLore() {
		return this.lore == null ? null : new ArrayList<>(this.lore);
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	@Override
	public void addEffect(FireworkEffect effect) {
		this.effects.add(effect);
	}

	@Override
	public List<FireworkEffect> getEffects() {
		return new ArrayList<>(this.effects);
	}

	@Override
	public StandinItemMeta clone() {
		StandinItemMeta copy = new StandinItemMeta();
		copy.enchants.putAll(this.enchants);
		copy.setLore(this.lore);
		copy.effects.addAll(this.effects);
		return copy;
	}
}
