package su.quanezo.goldenenchants;

import static org.bukkit.Material.BOW;
import static org.bukkit.Material.DIAMOND_AXE;
import static org.bukkit.Material.DIAMOND_PICKAXE;
import static org.bukkit.Material.DIAMOND_SWORD;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static su.quanezo.goldenenchants.manager.GoldenEnchants.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Firework;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandinServer;
import su.quanezo.goldenenchants.manager.GoldenEnchants;
import su.quanezo.goldenenchants.manager.objects.GoldenEnchant;
import su.quanezo.goldenenchants.utils.Utils;

/**
 * The plug-in as the stand-in server starts it: each enchantment through its game action, then the
 * rules that they rest on.
 */
class GoldenEnchantsTest {

	// Every roll lands on its lowest value, so every chance comes true.
	static final Random CERTAIN = new Random() {
		@Override
		public int nextInt(int bound) {
			// With this, randInt(1, 100) gives 1, which passes any table chance of at least 1, and
			// randInt(start, max) gives the start level.
			return 0;
		}
	};
	// Every roll lands on its highest value, so every chance misses.
	static final Random MISS = new Random() {
		@Override
		public int nextInt(int bound) {
			// With this, randInt(1, 100) gives 100, which passes only a chance of 100 or more.
			return bound - 1;
		}
	};

	/**
	 * JUnit hands each test a new empty folder, so the plug-in writes its default config.yml there
	 * afresh.
	 */
	@TempDir
	File dataFolder;
	StandinServer server;
	Player player;
	Zombie zombie;

	@BeforeEach
	void boot() throws Exception {
		this.server = StandinServer.boot(this.dataFolder);
		// Utils.r is static and shared by all code, so each test resets it; the tests that need
		// misses swap in MISS after boot.
		Utils.r = CERTAIN;
		this.player = this.server.world.spawn(new Location(this.server.world, 0, 64, 0, 0, 0), Player.class);
		this.zombie = this.server.world.spawn(new Location(this.server.world, 0, 64, 4, 0, 0), Zombie.class);
	}

	/**
	 * Puts each enchantment on at its max level, so the effects below are those of the top level.
	 */
	static ItemStack item(Material type, GoldenEnchant... enchants) {
		ItemStack item = new ItemStack(type);
		for (GoldenEnchant ge : enchants) {
			item.addEnchantment(ge, ge.getMaxLevel());
		}
		return item;
	}

	/**
	 * Equips the weapon first because onHit reads the damager's main hand, not anything in the
	 * event.
	 */
	void hit(ItemStack weapon) {
		this.player.getEquipment().setItemInMainHand(weapon);
		this.server.melee(this.player, this.zombie);
	}

	// Shoots the bow and lets what it launched land on the zombie.
	Entity shoot(ItemStack bow) {
		// The launched entity may be an arrow or whatever a bow enchantment put in its place.
		Entity shot = this.server.shoot(this.player, bow, 1F);
		// TNT is not a Projectile, so a Bomber shot never lands and no arrow enchantment runs on
		// it.
		if (shot instanceof Projectile) this.server.land((Projectile) shot, this.zombie, this.zombie.getLocation());
		return shot;
	}

	static void assertEffect(LivingEntity entity, PotionEffectType type, int amplifier, int ticks) {
		PotionEffect effect = entity.getPotionEffect(type);
		assertNotNull(effect, type + " on " + entity);
		// Compares amplifier and duration as one string, so a failure shows both; amplifier 2 is
		// level III in the game.
		assertEquals("amplifier " + amplifier + ", " + ticks + " ticks", "amplifier " + effect.getAmplifier() + ", " + effect.getDuration() + " ticks");
	}

	@Test
	void startWritesConfigAndRegistersEnchantments() {
		assertTrue(new File(this.dataFolder, "config.yml").isFile());
		// The key joins the lower-cased plug-in name and the id that read was given.
		assertEquals("goldenenchants:ice_aspect", ICE_ASPECT.getKey().toString());
		for (GoldenEnchant ge : GoldenEnchants.values()) {
			// assertSame checks that the registry holds the field's own object, not an equal one.
			assertSame(ge, Enchantment.getByKey(ge.getKey()));
		}
	}

	@Test
	void giftGivesTheHitEntityAPotionEffect() {
		hit(item(DIAMOND_SWORD, GIFT));
		// The expected type is the first in PotionEffectType.values(), the pick that a roll of 0
		// under CERTAIN makes.
		assertEffect(this.zombie, PotionEffectType.values()[0], 2, 100);
	}

	@Test
	void iceAspectSlows() {
		hit(item(DIAMOND_AXE, ICE_ASPECT));
		assertEffect(this.zombie, PotionEffectType.SLOW, 2, 120);
	}

	@Test
	void paralyzeSlowsAndFatigues() {
		hit(item(DIAMOND_SWORD, PARALYZE));
		assertEffect(this.zombie, PotionEffectType.SLOW_DIGGING, 4, 120);
		assertEffect(this.zombie, PotionEffectType.SLOW, 4, 120);
	}

	@Test
	void rageStrengthensTheAttacker() {
		hit(item(DIAMOND_AXE, RAGE));
		// Rage's effect goes on the player because onHit passes the damager for Rage, so the
		// zombie must stay clear.
		assertEffect(this.player, PotionEffectType.INCREASE_DAMAGE, 2, 60);
		assertTrue(this.zombie.getActivePotionEffects().isEmpty());
	}

	@Test
	void rocketSeatsTheHitEntityOnAFirework() {
		hit(item(DIAMOND_SWORD, ROCKET));
		Firework firework = assertInstanceOf(Firework.class, this.zombie.getVehicle());
		assertEquals(1, firework.getFireworkMeta().getEffects().size());
		// Exactly one sound is expected, the TNT fuse, and nothing else played.
		assertEquals(Arrays.asList(Sound.ENTITY_TNT_PRIMED), this.server.world.sounds);
	}

	@Test
	void vampireHealsTheAttackerUpToMaxHealth() {
		// Trace: from 10 one hit heals 3 to 13; from 19 a heal of 3 would give 22, and the test
		// expects it to stop at 20, the player's max health.
		this.player.setHealth(10);
		hit(item(DIAMOND_SWORD, VAMPIRE));
		assertEquals(13, this.player.getHealth());
		this.player.setHealth(19);
		hit(item(DIAMOND_SWORD, VAMPIRE));
		assertEquals(20, this.player.getHealth());
	}

	@Test
	void venomPoisonsOverAStrongerPoison() {
		// The zombie starts with poison at amplifier 4 for 1000 ticks, and Venom's weaker poison
		// must still replace it with amplifier 2 for 120 ticks.
		this.zombie.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 1000, 4));
		hit(item(DIAMOND_SWORD, VENOM));
		assertEffect(this.zombie, PotionEffectType.POISON, 2, 120);
	}

	@Test
	void witherWithers() {
		hit(item(DIAMOND_AXE, WITHER));
		assertEffect(this.zombie, PotionEffectType.WITHER, 2, 120);
	}

	@Test
	void bomberLaunchesTnt() {
		TNTPrimed tnt = assertInstanceOf(TNTPrimed.class, shoot(item(BOW, BOMBER)));
		// The player looks along yaw 0 and pitch 0, where getDirection negates sin(0) and gives
		// (-0.0, -0.0, 1.0); the TNT flies along that at twice its length.
		assertEquals("-0.0,-0.0,2.0", tnt.getVelocity().toString());
		// The TNT takes the arrow's place, so no arrow may be left in the world.
		assertTrue(this.server.world.entities.stream().noneMatch(e -> e instanceof Arrow));
	}

	@Test
	void enderBowLaunchesAPearlOfTheShooter() {
		assertSame(this.player, assertInstanceOf(EnderPearl.class, shoot(item(BOW, ENDER_BOW))).getShooter());
	}

	@Test
	void ghastLaunchesAFireballOfTheShooter() {
		assertSame(this.player, assertInstanceOf(Fireball.class, shoot(item(BOW, GHAST))).getShooter());
	}

	@Test
	void poisonedArrowsPoisonTheEntityHit() {
		shoot(item(BOW, POISONED_ARROWS));
		assertEffect(this.zombie, PotionEffectType.POISON, 2, 120);
	}

	@Test
	void witheredArrowsWitherTheEntityHit() {
		shoot(item(BOW, WITHERED_ARROWS));
		assertEffect(this.zombie, PotionEffectType.WITHER, 2, 120);
	}

	@Test
	void explosiveArrowsExplodeWhereTheArrowLands() {
		// Lands with no hit entity, so only Explosive Arrows, which needs just the landing spot,
		// can act.
		Projectile arrow = (Projectile) this.server.shoot(this.player, item(BOW, EXPLOSIVE_ARROWS), 1F);
		this.server.land(arrow, null, new Location(this.server.world, 0, 64, 10, 0, 0));
		assertEquals(Arrays.asList("power 4.0 at (0.0, 64.0, 10.0)"), this.server.world.explosions);
	}

	@Test
	void eachEnchantmentGoesOnItsItems() {
		StringBuilder goesOn = new StringBuilder();
		for (GoldenEnchant ge : GoldenEnchants.values()) {
			goesOn.append(' ').append(ge.getName()).append(':');
			// Each material is recorded by the last letter of its name: D for the sword, W for the
			// bow and E for both the axe and the pickaxe, so "DE" is the sword and one of the two,
			// and a pickaxe on top would add a second E.
			for (Material type : new Material[] {DIAMOND_SWORD, DIAMOND_AXE, DIAMOND_PICKAXE, BOW}) {
				if (ge.canEnchantItem(new ItemStack(type))) goesOn.append(type.name().charAt(type.name().length() - 1));
			}
		}
		assertEquals(" GIFT:D ICE_ASPECT:DE PARALYZE:DE RAGE:E ROCKET:D VAMPIRE:D VENOM:DE WITHER:DE BOMBER:W ENDER_BOW:W"
				+ " EXPLOSIVE_ARROWS:W GHAST:W POISONED_ARROWS:W WITHERED_ARROWS:W", goesOn.toString());
	}

	@Test
	void rollsThatMissLeaveTheirChanceEnchantmentsIdle() {
		Utils.r = MISS;
		this.player.setHealth(10);
		hit(item(DIAMOND_SWORD, GIFT, PARALYZE, ROCKET, VAMPIRE, VENOM));
		hit(item(DIAMOND_AXE, RAGE));
		// Only Venom's poison lands under MISS, so Venom does not roll while Gift, Paralyze and
		// Rocket do; Vampire's roll is checked by the health staying at 10, and Rage's by the
		// player having no effect.
		assertEquals(Arrays.asList(PotionEffectType.POISON), Arrays.asList(this.zombie.getActivePotionEffects().stream().map(PotionEffect::getType).toArray()));
		assertNull(this.zombie.getVehicle());
		assertTrue(this.player.getActivePotionEffects().isEmpty());
		assertEquals(10, this.player.getHealth());
		// Bomber misses, so a plain arrow flies and lands, and Explosive Arrows then misses too.
		assertInstanceOf(Arrow.class, shoot(item(BOW, BOMBER, EXPLOSIVE_ARROWS)));
		assertTrue(this.server.world.explosions.isEmpty());
	}

	@Test
	void itemsRunOnlyTheEnchantmentsThatTheyCarry() {
		// A bare sword and bow must change nothing, as each handler runs only the enchantments the
		// item contains.
		hit(item(DIAMOND_SWORD));
		shoot(item(BOW));
		assertTrue(this.zombie.getActivePotionEffects().isEmpty());
		assertTrue(this.server.world.explosions.isEmpty());
	}

	@Test
	void enchantmentDisabledInConfigDoesNothingAndIsNotOffered() throws Exception {
		Path config = new File(this.dataFolder, "config.yml").toPath();
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// The replace needs venom's enabled line right under its header with a two-space indent;
		// if the text differs nothing changes and the hit below still poisons.
		Files.write(config, text.replace("venom:\n  enabled: true", "venom:\n  enabled: false").getBytes(StandardCharsets.UTF_8));
		// Boots again on the same folder so the edited config is read; saveDefaultConfig leaves an
		// existing config.yml as it is.
		boot();
		hit(item(DIAMOND_SWORD, VENOM));
		assertTrue(this.zombie.getActivePotionEffects().isEmpty());
		// Cost 30 and CERTAIN would otherwise let Venom through, so its absence comes from the
		// disabled entry alone.
		assertFalse(this.server.enchant(this.player, new ItemStack(DIAMOND_SWORD), 30).containsEnchantment(VENOM));
	}

	@Test
	void tableGivesEnabledSwordEnchantmentsWithLore() {
		// Under CERTAIN each level roll gives the start level, which the test expects to be 1.
		ItemStack sword = this.server.enchant(this.player, new ItemStack(DIAMOND_SWORD), 30);
		for (GoldenEnchant ge : new GoldenEnchant[] {GIFT, ICE_ASPECT, PARALYZE, ROCKET, VAMPIRE, VENOM, WITHER}) {
			assertEquals(1, sword.getItemMeta().getEnchantLevel(ge), ge.getName());
		}
		assertFalse(sword.containsEnchantment(RAGE));
		assertEquals(Arrays.asList("\u00A7bGift 1", "\u00A77Ice Aspect 1", "\u00A7bParalyze 1", "\u00A76Rocket 1", "\u00A76Vampire 1", "\u00A77Venom 1",
				"\u00A7bWither 1"), sword.getItemMeta().getLore());
	}

	@Test
	void tableRefusesLowLevelCostsOtherItemsAndMissedRolls() {
		// At cost 10 only Ice Aspect and Venom are added, so they alone have a table level of 10
		// or less.
		ItemStack cheap = this.server.enchant(this.player, new ItemStack(DIAMOND_SWORD), 10);
		assertEquals(Arrays.asList("\u00A77Ice Aspect 1", "\u00A77Venom 1"), cheap.getItemMeta().getLore());
		// The pickaxe gets none, but onEnchant still sets the lore, so it reads as an empty list.
		assertEquals(Arrays.asList(), this.server.enchant(this.player, new ItemStack(DIAMOND_PICKAXE), 30).getItemMeta().getLore());
		Utils.r = MISS;
		// MISS rolls 100 on every chance and refuses all of them.
		assertEquals(Arrays.asList(), this.server.enchant(this.player, new ItemStack(DIAMOND_SWORD), 30).getItemMeta().getLore());
	}

	@Test
	void bowSwapsConflictSoATableBowGetsOne() {
		GoldenEnchant[] swaps = {BOMBER, ENDER_BOW, GHAST};
		for (GoldenEnchant a : swaps) {
			for (GoldenEnchant b : swaps) {
				// Each of the three swaps conflicts with the other two but not with itself, and
				// none conflicts with an arrow effect.
				assertEquals(a != b, a.conflictsWith(b), a.getName() + " and " + b.getName());
			}
			assertFalse(a.conflictsWith(POISONED_ARROWS));
		}
		// Bomber comes first in values(), so it is added and blocks the two later swaps.
		ItemStack bow = this.server.enchant(this.player, new ItemStack(BOW), 30);
		assertTrue(bow.containsEnchantment(BOMBER) && !bow.containsEnchantment(ENDER_BOW) && !bow.containsEnchantment(GHAST));
	}
}
