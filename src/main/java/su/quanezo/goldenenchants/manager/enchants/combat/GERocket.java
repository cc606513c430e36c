/*
 * A sword enchantment that, on a chance scaled by level, seats the entity passed to use on a newly
 * spawned firework. The firework comes from Utils.spawnRandomFirework at the entity's location,
 * and a primed-TNT sound plays at the same spot. Settings come from the constructor arguments or
 * are copied from another GoldenEnchant.
 */
package su.quanezo.goldenenchants.manager.enchants.combat;

import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.Firework;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import su.quanezo.goldenenchants.manager.objects.EnchantTier;
import su.quanezo.goldenenchants.manager.objects.GoldenEnchant;
import su.quanezo.goldenenchants.utils.Utils;

public class GERocket extends GoldenEnchant {

    public GERocket(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
        super("rocket", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
    }

    public GERocket(GoldenEnchant ge) {
        super("rocket", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(), ge.getMaxLevel(), ge.getTableMinLevel(), ge.getEnchantmentChance());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean canEnchantItem(ItemStack item) {
        if (item == null) {
            return false;
        }
        // Accepts only names ending in _SWORD; a null item is rejected first.
        return item.getType().name().endsWith("_SWORD");
    }

    public boolean conflictsWith(Enchantment en) {
        return false;
    }

    public EnchantmentTarget getItemTarget() {
        return EnchantmentTarget.WEAPON;
    }

    public int getStartLevel() {
        return minLvl;
    }

    public int getMaxLevel() {
        return maxLvl;
    }

    public String getName() {
        return "ROCKET";
    }

    public String getDisplay() {
        return display;
    }

    public EnchantTier getTier() {
        return tier;
    }

    public int getTableMinLevel() {
        return getLvl;
    }

    public double getEnchantmentChance() {
        return tableRate;
    }

    public boolean isCursed() {
        return false;
    }

    public boolean isTreasure() {
        return false;
    }

    /**
     * Expects the item as obj[0] and the entity to launch as obj[1].
     */
    public void use(Object... obj) {
        if (!this.isEnabled()) {
            return;
        }

        ItemStack pick = (ItemStack) obj[0];
        LivingEntity target = (LivingEntity) obj[1];

        ItemMeta pmeta = pick.getItemMeta();
        int lvl = Math.max(0, pmeta.getEnchantLevel(this));
        // Threshold of 2 per level: level 3 gives 6, so a roll above 6 from Utils.randInt(0, 100)
        // ends the call. With no enchantment the threshold is 0, and only a roll of 0 goes on.
        int chance = 2 * lvl;

        if (Utils.randInt(0, 100) > chance) {
            return;
        }

        // The entity is dismounted first so it is not still riding another vehicle when it is
        // added as the firework's passenger.
        if (target.isInsideVehicle()) {
            target.leaveVehicle();
        }

        Firework f = Utils.spawnRandomFirework(target.getLocation());
        f.addPassenger(target);

        // Volume 1 and pitch 1 play the sound at its normal loudness and pitch.
        target.getWorld().playSound(target.getLocation(), Sound.ENTITY_TNT_PRIMED, 1, 1);
    }
}
