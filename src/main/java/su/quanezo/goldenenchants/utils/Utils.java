package su.quanezo.goldenenchants.utils;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Chance rolls, particles and fireworks for the enchantments.
 */
public class Utils {

	// The one source of chance.
	public static Random r = new Random();

	/**
	 * A random whole number from min to max, both included.
	 */
	public static int randInt(int min, int max) {
		return min + r.nextInt(max - min + 1);
	}

	/**
	 * Spawns the particle named "NAME" or "NAME:data": a material for block particles, "r,g,b" for
	 * dust.
	 */
	public static void playEffect(String effect, Location loc, float offX, float offY, float offZ, float speed, int amount) {
		String[] parts = effect.split(":", 2);
		Particle particle = Particle.valueOf(parts[0]);
		Object data = null;
		if (particle.getDataType() == BlockData.class) {
			data = Material.valueOf(parts[1]).createBlockData();
		} else if (particle.getDataType() == Particle.DustOptions.class) {
			String[] rgb = parts[1].split(",");
			data = new Particle.DustOptions(Color.fromRGB(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2])), 1F);
		}
		loc.getWorld().spawnParticle(particle, loc, amount, offX, offY, offZ, speed, data);
	}

	/**
	 * Spawns a firework with one effect of a random type and colour.
	 */
	public static Firework spawnRandomFirework(Location loc) {
		Firework firework = loc.getWorld().spawn(loc, Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		FireworkEffect.Type[] types = FireworkEffect.Type.values();
		meta.addEffect(FireworkEffect.builder().with(types[r.nextInt(types.length)])
				.withColor(Color.fromRGB(r.nextInt(256), r.nextInt(256), r.nextInt(256))).build());
		firework.setFireworkMeta(meta);
		return firework;
	}
}
