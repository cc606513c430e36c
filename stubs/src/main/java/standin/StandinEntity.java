package standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/**
 * Stand-in for the server's entities: the handler behind a proxy of one entity interface (and of its
 * equipment), keeping the entity's location, velocity, potion effects, health, vehicle, shooter,
 * main-hand item and firework meta.
 */
public class StandinEntity implements InvocationHandler {

	private static final double MAX_HEALTH = 20;

	private final Class<?> type;
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private double health = MAX_HEALTH;
	private Object vehicle;
	private Object shooter;
	private ItemStack mainHand = new ItemStack(Material.AIR);
	private FireworkMeta fireworkMeta = new StandinItemMeta();

	StandinEntity(Class<?> type, Location location) {
		this.type = type;
		this.location = location;
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		Object arg = args == null ? null : args[0];
		switch (method.getName()) {
		case "getLocation":
			return this.location.clone();
		case "getEyeLocation":
			// Every type gets a player's eye height of 1.62 here, where a server uses each
			// entity's own, such as a zombie's higher eyes.
			return this.location.clone().add(0, 1.62, 0);
		case "getWorld":
			return this.location.getWorld();
		case "teleport":
			this.location = ((Location) arg).clone();
			return true;
		case "getVelocity":
			// Gives the stored vector itself, so multiply() on it changes this entity's velocity,
			// where a server gives a new vector on each call.
			return this.velocity;
		case "setVelocity":
			this.velocity = (Vector) arg;
			return null;
		case "addPassenger":
			// As on a server, a passenger that rides something leaves it for this vehicle.
			((StandinEntity) Proxy.getInvocationHandler(arg)).vehicle = proxy;
			return true;
		case "isInsideVehicle":
			return this.vehicle != null;
		case "getVehicle":
			return this.vehicle;
		case "leaveVehicle":
			boolean riding = this.vehicle != null;
			this.vehicle = null;
			return riding;
		case "addPotionEffect":
			// As on a server, an effect already there stays when it is stronger, or as strong and longer.
			PotionEffect effect = (PotionEffect) arg;
			PotionEffect old = this.effects.get(effect.getType());
			if (old == null || effect.getAmplifier() > old.getAmplifier()
					|| (effect.getAmplifier() == old.getAmplifier() && effect.getDuration() > old.getDuration())) {
				this.effects.put(effect.getType(), effect);
			}
			return true;
		case "hasPotionEffect":
			return this.effects.containsKey(arg);
		case "getPotionEffect":
			return this.effects.get(arg);
		case "removePotionEffect":
			this.effects.remove(arg);
			return null;
		case "getActivePotionEffects":
			return new ArrayList<>(this.effects.values());
		case "getHealth":
			return this.health;
		case "getMaxHealth":
			return MAX_HEALTH;
		case "setHealth":
			double health = (Double) arg;
			if (health < 0 || health > MAX_HEALTH) {
				throw new IllegalArgumentException("Health must be between 0 and " + MAX_HEALTH + ", but was " + health);
			}
			this.health = health;
			return null;
		case "getShooter":
			return this.shooter;
		case "setShooter":
			this.shooter = arg;
			return null;
		case "getEquipment":
			return Proxy.newProxyInstance(EntityEquipment.class.getClassLoader(), new Class<?>[] {EntityEquipment.class}, this);
		case "getItemInMainHand":
			return this.mainHand;
		case "setItemInMainHand":
			this.mainHand = (ItemStack) arg;
			return null;
		case "getFireworkMeta":
			return this.fireworkMeta.clone();
		case "setFireworkMeta":
			this.fireworkMeta = ((FireworkMeta) arg).clone();
			return null;
		case "equals":
			return proxy == arg;
		case "hashCode":
			return System.identityHashCode(proxy);
		case "toString":
			return this.type.getSimpleName();
		default:
			// Any other member throws here, where a server's entity would answer it.
			throw new UnsupportedOperationException(method.getName());
		}
	}
}
