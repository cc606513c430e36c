/*
 * A sword and axe enchantment that, on a small random chance, gives the struck entity both Mining
 * Fatigue and Slowness at a fixed amplifier of 4, which is effect level V. Only the duration
 * depends on the item's enchantment level. Both effects share one duration and are applied
 * together after any existing effects of those types are cleared. Settings come from the
 * constructor arguments or are copied from another GoldenEnchant.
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

public class GEParalyze extends GoldenEnchant {

    public GEParalyze(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
        super("paralyze", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
    }

    public GEParalyze(GoldenEnchant ge) {
        super("paralyze", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(), ge.getMaxLevel(), ge.getTableMinLevel(), ge.getEnchantmentChance());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean canEnchantItem(ItemStack item) {
        if (item == null) {
            return false;
        }
        // DIAMOND_SWORD and IRON_AXE pass; DIAMOND_PICKAXE fails because its name ends in KAXE,
        // not _AXE.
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
        return "PARALYZE";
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
     * Expects the item as obj[0] and the entity to paralyze as obj[1].
     */
    public void use(Object... obj) {
        if (!this.isEnabled()) {
            return;
        }
        // Continues only when the Utils.randInt(0, 100) roll is 5 or lower.
        if (Utils.randInt(0, 100) > 5) {
            return;
        }

        ItemStack pick = (ItemStack) obj[0];
        LivingEntity target = (LivingEntity) obj[1];

        ItemMeta pmeta = pick.getItemMeta();

        // The raw level is kept, not level minus one, because it scales only the duration here.
        int lvl = Math.max(0, pmeta.getEnchantLevel(this));
        // 40 ticks, two seconds, per level: level 3 gives 120 ticks. An item without the
        // enchantment gives level 0 and so a zero-length duration.
        int time = 2 * lvl * 20;

        PotionEffect pet = new PotionEffect(PotionEffectType.SLOW_DIGGING, time, 4);
        PotionEffect pet2 = new PotionEffect(PotionEffectType.SLOW, time, 4);

        // Both types are cleared before either is added, so each new effect replaces what the
        // entity already has rather than merging with it.
        if (target.hasPotionEffect(pet.getType())) {
            target.removePotionEffect(pet.getType());
        }
        if (target.hasPotionEffect(pet2.getType())) {
            target.removePotionEffect(pet2.getType());
        }

        target.addPotionEffect(pet);
        target.addPotionEffect(pet2);

        Utils.playEffect("CRIT_MAGIC", target.getEyeLocation(), 0.2F, 0.15F, 0.2F, 0.15F, 40);
    }
}
