package standin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Zombie;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Bukkit server and the game: it boots with fresh registries and registrations
 * closed, loads and enables the plug-in that plugin.yml on the classpath names, passes events to
 * the registered listeners, and performs the game actions that fire them. Its main is the example.
 */
public class StandinServer implements Server, PluginManager {

	public final StandinWorld world = new StandinWorld();
	public final String pluginName;
	public final File dataFolder;
	private final List<Listener> listeners = new ArrayList<>();

	private StandinServer(String pluginName, File dataFolder) {
		this.pluginName = pluginName;
		this.dataFolder = dataFolder;
	}

	/**
	 * Boots a server with the plug-in's data folder at dataFolder and calls the plug-in's onEnable().
	 */
	public static StandinServer boot(File dataFolder) throws Exception {
		Map<?, ?> description;
		try (InputStream in = StandinServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		StandinServer server = new StandinServer((String) description.get("name"), dataFolder);
		Bukkit.setServer(server);
		// The registry starts empty and, as after a server's own enchantments, closed.
		Field byKey = Enchantment.class.getDeclaredField("byKey");
		byKey.setAccessible(true);
		((Map<?, ?>) byKey.get(null)).clear();
		Enchantment.stopAcceptingRegistrations();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return server;
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		this.listeners.add(listener);
	}

	@Override
	public void callEvent(Event event) {
		for (Listener listener : this.listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException("Could not pass event " + event.getClass().getSimpleName(), e);
					}
				}
			}
		}
	}

	/**
	 * The attacker strikes the victim with what it holds in its main hand.
	 */
	public void melee(LivingEntity attacker, Entity victim) {
		callEvent(new EntityDamageByEntityEvent(attacker, victim, DamageCause.ENTITY_ATTACK, 1));
	}

	/**
	 * Fires an arrow from the shooter's eyes at 3 blocks a tick times the force (0 to 1), and returns
	 * what the shot ends with; the arrow joins the world only if no plug-in swapped it.
	 */
	public Entity shoot(LivingEntity shooter, ItemStack bow, float force) {
		Arrow arrow = this.world.create(shooter.getEyeLocation(), Arrow.class);
		arrow.setShooter(shooter);
		arrow.setVelocity(shooter.getEyeLocation().getDirection().multiply(force * 3.0));
		EntityShootBowEvent event = new EntityShootBowEvent(shooter, bow, arrow, force);
		callEvent(event);
		if (event.getProjectile() == arrow) {
			this.world.entities.add(arrow);
		}
		return event.getProjectile();
	}

	/**
	 * The projectile lands at the given point, on the given entity or, where that is null, on a block.
	 */
	public void land(Projectile projectile, Entity hitEntity, Location at) {
		projectile.teleport(at);
		callEvent(new ProjectileHitEvent(projectile, hitEntity, null));
	}

	/**
	 * The enchanter enchants the item at a table for the level cost; the enchantments to add that the
	 * event ends with are put on the item, which is returned.
	 */
	public ItemStack enchant(Player enchanter, ItemStack item, int levelCost) {
		EnchantItemEvent event = new EnchantItemEvent(enchanter, null, null, item, levelCost, new HashMap<Enchantment, Integer>(), 0);
		callEvent(event);
		for (Map.Entry<Enchantment, Integer> entry : event.getEnchantsToAdd().entrySet()) {
			item.addEnchantment(entry.getKey(), entry.getValue());
		}
		return item;
	}

	/**
	 * The example: boots the plug-in, has a player enchant a sword and a bow at the table, hit a
	 * zombie with the sword and shoot it with the bow, and prints what happened.
	 */
	public static void main(String[] args) throws Exception {
		StandinServer server = boot(Files.createTempDirectory("plugin-data").toFile());
		// A seeded source of chance, so that every run shows the same rolls.
		Class.forName("su.quanezo.goldenenchants.utils.Utils").getField("r").set(null, new Random(117));
		StandinWorld world = server.world;
		Player player = world.spawn(new Location(world, 0, 64, 0, 0, 0), Player.class);
		Zombie zombie = world.spawn(new Location(world, 0, 64, 4, 180, 0), Zombie.class);
		ItemStack sword = server.enchant(player, new ItemStack(Material.DIAMOND_SWORD), 30);
		ItemStack bow = server.enchant(player, new ItemStack(Material.BOW), 30);
		System.out.println("The table gave the sword " + sword.getItemMeta().getLore() + " and the bow " + bow.getItemMeta().getLore());
		player.setHealth(10);
		player.getEquipment().setItemInMainHand(sword);
		server.melee(player, zombie);
		System.out.println("After the hit, the zombie has " + zombie.getActivePotionEffects() + " and rides " + zombie.getVehicle()
				+ "; the player has " + player.getActivePotionEffects() + " and " + player.getHealth() + " health");
		Entity shot = server.shoot(player, bow, 1F);
		System.out.println("The bow launched " + shot + " at " + shot.getVelocity());
		if (shot instanceof Projectile) {
			server.land((Projectile) shot, zombie, zombie.getLocation());
		}
		System.out.println("After the shot, the zombie has " + zombie.getActivePotionEffects() + "; explosions " + world.explosions
				+ ", sounds " + world.sounds + ", particles " + world.particles);
	}
}
