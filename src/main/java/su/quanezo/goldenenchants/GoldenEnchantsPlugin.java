package su.quanezo.goldenenchants;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

import su.quanezo.goldenenchants.listeners.GoldenEnchantsListener;
import su.quanezo.goldenenchants.manager.GoldenEnchants;

/**
 * The plug-in: writes the default config.yml, builds and registers the enchantments from it, and
 * registers the listener that runs them.
 */
public class GoldenEnchantsPlugin extends JavaPlugin {

	// Enchantments are keyed under this plug-in's name.
	public static GoldenEnchantsPlugin instance;

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		GoldenEnchants.load(getConfig());
		Bukkit.getPluginManager().registerEvents(new GoldenEnchantsListener(), this);
	}
}
