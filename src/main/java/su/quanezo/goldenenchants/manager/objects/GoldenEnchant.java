package su.quanezo.goldenenchants.manager.objects;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;

import su.quanezo.goldenenchants.GoldenEnchantsPlugin;

/**
 * An enchantment of this plug-in, keyed by its id under the plug-in's namespace, with its settings
 * from config.yml.
 */
public abstract class GoldenEnchant extends Enchantment {

	protected boolean enabled;
	protected String display;
	protected EnchantTier tier;
	protected int minLvl;
	protected int maxLvl;
	// The least level cost at the enchanting table that can give it.
	protected int getLvl;
	// The chance in percent to be given at the table.
	protected double tableRate;

	public GoldenEnchant(String id, boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
		super(new NamespacedKey(GoldenEnchantsPlugin.instance, id));
		this.enabled = enabled;
		this.display = display;
		this.tier = tier;
		this.minLvl = minLvl;
		this.maxLvl = maxLvl;
		this.getLvl = getLvl;
		this.tableRate = tableRate;
	}

	public abstract boolean isEnabled();

	public abstract String getDisplay();

	public abstract EnchantTier getTier();

	public abstract int getTableMinLevel();

	public abstract double getEnchantmentChance();

	public abstract void use(Object... obj);
}
