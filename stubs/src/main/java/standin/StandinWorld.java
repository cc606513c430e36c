package standin;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;

/**
 * Stand-in for a server's world: keeps the entities spawned in it and records explosions, sounds and
 * particles, refusing particle data of the wrong type as a server does.
 */
public class StandinWorld implements World {

	public final List<Entity> entities = new ArrayList<>();
	public final List<String> explosions = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	public final List<Particle> particles = new ArrayList<>();

	/**
	 * Makes an entity of the given type here without adding it to the world.
	 */
	<T extends Entity> T create(Location location, Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new StandinEntity(type, location.clone())));
	}

	@Override
	public <T extends Entity> T spawn(Location location, Class<T> clazz) {
		T entity = create(location, clazz);
		this.entities.add(entity);
		return entity;
	}

	@Override
	public boolean createExplosion(Location loc, float power) {
		this.explosions.add("power " + power + " at " + loc);
		return true;
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		this.sounds.add(sound);
	}

	@Override
	public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) {
		if (data == null ? particle.getDataType() != Void.class : !particle.getDataType().isInstance(data)) {
			throw new IllegalArgumentException("Wrong data for " + particle + ": " + data);
		}
		this.particles.add(particle);
	}
}
