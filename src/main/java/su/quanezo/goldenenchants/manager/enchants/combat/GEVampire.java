/*
 * A sword enchantment that, on a fixed random chance, adds health to the entity passed to use, one
 * point per enchantment level, capped at that entity's maximum health. A heart particle effect
 * marks each heal. Settings come from the constructor arguments or are copied from another
 * GoldenEnchant.
 */
package su.quanezo.goldenenchants.manager.enchants.combat;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import su.quanezo.goldenenchants.manager.objects.EnchantTier;
import su.quanezo.goldenenchants.manager.objects.GoldenEnchant;
import su.quanezo.goldenenchants.utils.Utils;

public class GEVampire extends GoldenEnchant {

    public GEVampire(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
        super("vampire", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
    }

    public GEVampire(GoldenEnchant ge) {
        super("vampire", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(), ge.getMaxLevel(), ge.getTableMinLevel(), ge.getEnchantmentChance());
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

    /**
     * No conflicts are reported, so any other enchantment can sit beside this one.
     */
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
        return "VAMPIRE";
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
     * Expects the item as obj[0] and the entity to heal as obj[1].
     */
    public void use(Object... obj) {
        if (!this.isEnabled()) {
            return;
        }

        // Goes on only for rolls of 20 or lower from Utils.randInt(0, 100); otherwise the item is
        // not even read.
        if (Utils.randInt(0, 100) > 20) {
            return;
        }

        ItemStack pick = (ItemStack) obj[0];
        LivingEntity target = (LivingEntity) obj[1];

        ItemMeta pmeta = pick.getItemMeta();
        // The raw level is the number of health points added; without the enchantment it is 0 and
        // the heal changes nothing.
        int lvl = Math.max(0, pmeta.getEnchantLevel(this));

        // Math.min caps the value because setHealth rejects anything above the maximum: with a
        // maximum of 20, level 3 raises 15 to 18 but 19 only to 20.
        target.setHealth(Math.min(target.getMaxHealth(), target.getHealth() + lvl));
        Utils.playEffect("HEART", target.getEyeLocation(), 0.2F, 0.15F, 0.2F, 0.15F, 5);
    }
}
