/*
 * A sword and axe enchantment that poisons the entity passed to use on every call while enabled,
 * with no random roll. Both Poison's amplifier and its duration rise with the item's enchantment
 * level, at two seconds per level. Settings come from the constructor arguments or are copied from
 * another GoldenEnchant.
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

public class GEVenom extends GoldenEnchant {

    public GEVenom(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
        super("venom", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
    }

    public GEVenom(GoldenEnchant ge) {
        super("venom", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(), ge.getMaxLevel(), ge.getTableMinLevel(), ge.getEnchantmentChance());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean canEnchantItem(ItemStack item) {
        if (item == null) {
            return false;
        }
        // IRON_SWORD and STONE_AXE pass; DIAMOND_PICKAXE fails because its name ends in KAXE, not
        // _AXE.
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
        return "VENOM";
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
     * Expects the item as obj[0] and the entity to poison as obj[1].
     */
    public void use(Object... obj) {
        if (!this.isEnabled()) {
            return;
        }

        ItemStack pick = (ItemStack) obj[0];
        LivingEntity target = (LivingEntity) obj[1];

        ItemMeta pmeta = pick.getItemMeta();

        // Level 1 maps to amplifier 0 (Poison I); a missing enchantment is clamped to 0.
        int lvl = Math.max(0, pmeta.getEnchantLevel(this) - 1);
        // Level 2 gives lvl 1 and 2 * 2 * 20 = 80 ticks, four seconds; a missing enchantment still
        // gives 40 ticks because lvl is clamped to 0.
        int time = 2 * (lvl + 1) * 20;

        PotionEffect pet = new PotionEffect(PotionEffectType.POISON, time, lvl);

        // Clearing existing Poison first makes this effect's duration and amplifier replace the
        // old ones.
        if (target.hasPotionEffect(PotionEffectType.POISON)) {
            target.removePotionEffect(PotionEffectType.POISON);
        }
        target.addPotionEffect(pet);
        Utils.playEffect("SLIME", target.getEyeLocation(), 0.2F, 0.15F, 0.2F, 0.15F, 40);
    }
}
