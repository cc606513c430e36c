/*
 * Builds every enchantment from its own config.yml section, keeps each in a static field and
 * registers them all with Bukkit's enchantment registry. load must run before any field or
 * values() is read, because until then every field is null; the plug-in calls it on enable, after
 * saving the default config. The listener and the tests reach the enchantments only through these
 * fields and values().
 */
package su.quanezo.goldenenchants.manager;

import java.lang.reflect.Field;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;

import su.quanezo.goldenenchants.manager.enchants.combat.GEGift;
import su.quanezo.goldenenchants.manager.enchants.combat.GEIceAspect;
import su.quanezo.goldenenchants.manager.enchants.combat.GEParalyze;
import su.quanezo.goldenenchants.manager.enchants.combat.GERage;
import su.quanezo.goldenenchants.manager.enchants.combat.GERocket;
import su.quanezo.goldenenchants.manager.enchants.combat.GEVampire;
import su.quanezo.goldenenchants.manager.enchants.combat.GEVenom;
import su.quanezo.goldenenchants.manager.enchants.combat.GEWither;
import su.quanezo.goldenenchants.manager.enchants.combat.bows.GEBomber;
import su.quanezo.goldenenchants.manager.enchants.combat.bows.GEEnderBow;
import su.quanezo.goldenenchants.manager.enchants.combat.bows.GEExplosiveArrows;
import su.quanezo.goldenenchants.manager.enchants.combat.bows.GEGhast;
import su.quanezo.goldenenchants.manager.enchants.combat.bows.GEPoisonedArrows;
import su.quanezo.goldenenchants.manager.enchants.combat.bows.GEWitheredArrows;
import su.quanezo.goldenenchants.manager.objects.EnchantTier;
import su.quanezo.goldenenchants.manager.objects.GoldenEnchant;

/**
 * The plug-in's enchantments, built from config.yml at start and registered with Bukkit.
 */
public class GoldenEnchants {

	/**
	 * Each field is null until load assigns it.
	 */
	public static GoldenEnchant GIFT;
	public static GoldenEnchant ICE_ASPECT;
	public static GoldenEnchant PARALYZE;
	public static GoldenEnchant RAGE;
	public static GoldenEnchant ROCKET;
	public static GoldenEnchant VAMPIRE;
	public static GoldenEnchant VENOM;
	public static GoldenEnchant WITHER;
	public static GoldenEnchant BOMBER;
	public static GoldenEnchant ENDER_BOW;
	public static GoldenEnchant EXPLOSIVE_ARROWS;
	public static GoldenEnchant GHAST;
	public static GoldenEnchant POISONED_ARROWS;
	public static GoldenEnchant WITHERED_ARROWS;

	/**
	 * Builds a new array on each call, in the order load creates them; onEnchant walks this order,
	 * so at the table an earlier enchantment that is added blocks any later one it conflicts with.
	 */
	public static GoldenEnchant[] values() {
		return new GoldenEnchant[] {GIFT, ICE_ASPECT, PARALYZE, RAGE, ROCKET, VAMPIRE, VENOM, WITHER, BOMBER, ENDER_BOW, EXPLOSIVE_ARROWS, GHAST, POISONED_ARROWS, WITHERED_ARROWS};
	}

	/**
	 * Every read must find its section; a missing tier passes null to EnchantTier.valueOf, which
	 * throws and stops load before anything is registered.
	 */
	public static void load(FileConfiguration config) {
		GIFT = new GEGift(read(config, "gift"));
		ICE_ASPECT = new GEIceAspect(read(config, "ice_aspect"));
		PARALYZE = new GEParalyze(read(config, "paralyze"));
		RAGE = new GERage(read(config, "rage"));
		ROCKET = new GERocket(read(config, "rocket"));
		VAMPIRE = new GEVampire(read(config, "vampire"));
		VENOM = new GEVenom(read(config, "venom"));
		WITHER = new GEWither(read(config, "wither"));
		BOMBER = new GEBomber(read(config, "bomber"));
		ENDER_BOW = new GEEnderBow(read(config, "ender_bow"));
		EXPLOSIVE_ARROWS = new GEExplosiveArrows(read(config, "explosive_arrows"));
		GHAST = new GEGhast(read(config, "ghast"));
		POISONED_ARROWS = new GEPoisonedArrows(read(config, "poisoned_arrows"));
		WITHERED_ARROWS = new GEWitheredArrows(read(config, "withered_arrows"));
		try {
			// Bukkit takes new enchantments only while acceptingNew is set, and the server clears it
			// after its own.
			Field accepting = Enchantment.class.getDeclaredField("acceptingNew");
			// The field is private in Enchantment, so it has to be opened before it can be
			// written.
			accepting.setAccessible(true);
			// It is a static field, so the target object is null.
			accepting.set(null, true);
			// Registers in values() order; a key that is already registered makes
			// registerEnchantment throw out of load.
			for (GoldenEnchant ge : values()) {
				Enchantment.registerEnchantment(ge);
			}
		} catch (ReflectiveOperationException e) {
			// Only the reflective lookup and write throw this checked type; exceptions from
			// registerEnchantment pass through unwrapped.
			throw new IllegalStateException("Cannot open the enchantment registry", e);
		} finally {
			// In finally, so registration is closed again whether it succeeded or failed, as the
			// server left it.
			Enchantment.stopAcceptingRegistrations();
		}
	}

	// Reads an id's settings into a holder, whose values the enchantment's copy constructor takes.
	private static GoldenEnchant read(FileConfiguration config, String id) {
		// Missing keys read as false, null or 0, so a section without table-rate gives a chance of
		// 0 and one without enabled is read as disabled.
		return new GEGift(config.getBoolean(id + ".enabled"), config.getString(id + ".display"),
				EnchantTier.valueOf(config.getString(id + ".tier")), config.getInt(id + ".start-level"),
				config.getInt(id + ".max-level"), config.getInt(id + ".table-level"), config.getDouble(id + ".table-rate"));
	}
}
