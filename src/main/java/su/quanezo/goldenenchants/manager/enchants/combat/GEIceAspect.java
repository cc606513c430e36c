/*
 * A sword and axe enchantment that slows the entity it is used on, with both the Slowness strength
 * and its duration growing with the item's enchantment level. There is no random roll: use applies
 * the effect on every call while the enchantment is enabled. Settings come from the constructor
 * arguments or are copied from another GoldenEnchant and are returned as stored by the getters.
 */
package su.quanezo.goldenenchants.manager.enchants.combat;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import su.quanezo.goldenenchants.manager.objects.EnchantTier;
import su.quanezo.goldenenchants.manager.objects.GoldenEnchant;
import su.quanezo.goldenenchants.utils.Utils;

public class GEIceAspect extends GoldenEnchant {

    public GEIceAspect(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
        super("ice_aspect", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
    }

    public GEIceAspect(GoldenEnchant ge) {
        super("ice_aspect", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(), ge.getMaxLevel(), ge.getTableMinLevel(), ge.getEnchantmentChance());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean canEnchantItem(ItemStack item) {
        if (item == null) {
            return false;
        }
        // Name suffix test: IRON_AXE and GOLDEN_SWORD pass, while DIAMOND_PICKAXE fails because
        // its name ends in KAXE, not _AXE.
        if (item.getType().name().endsWith("_SWORD") || item.getType().name().endsWith("_AXE")) {
            return true;
        }
        return false;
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
        return "ICE_ASPECT";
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
     * Expects the weapon as obj[0] and the struck entity as obj[1].
     */
    public void use(Object... obj) {
        if (!this.isEnabled()) {
            return;
        }

        ItemStack pick = (ItemStack) obj[0];
        LivingEntity target = (LivingEntity) obj[1];

        ItemMeta pmeta = pick.getItemMeta();

        // Level 1 maps to amplifier 0 (Slowness I); an item without the enchantment reads as level
        // 0 and is clamped to 0 as well.
        int lvl = Math.max(0, pmeta.getEnchantLevel(this) - 1);
        // Two seconds per level, in ticks: level 3 gives lvl 2 and 2 * 3 * 20 = 120 ticks, six
        // seconds.
        int time = 2 * (lvl + 1) * 20;


        PotionEffect pet = new PotionEffect(PotionEffectType.SLOW, time, lvl);

        // Clearing existing Slowness first makes the new duration and amplifier take its place,
        // even when the old effect was longer or stronger.
        if (target.hasPotionEffect(PotionEffectType.SLOW)) {
            target.removePotionEffect(PotionEffectType.SLOW);
        }
        target.addPotionEffect(pet);
        Utils.playEffect("BLOCK_CRACK:ICE", target.getEyeLocation(), 0.2F, 0.15F, 0.2F, 0.15F, 40);
    }
}
