/*
 * A sword enchantment whose use method may put one potion effect of a randomly chosen type on the
 * entity passed to it. Settings come from the constructor arguments or are copied from another
 * GoldenEnchant, and the getters return those stored values. The item's enchantment level sets
 * only the effect's strength, while the duration is fixed.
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

public class GEGift extends GoldenEnchant {

    public GEGift(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
        super("gift", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
    }

    /**
     * Copies every setting from another GoldenEnchant through its getters but keeps the fixed key
     * "gift".
     */
    public GEGift(GoldenEnchant ge) {
        super("gift", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(), ge.getMaxLevel(), ge.getTableMinLevel(), ge.getEnchantmentChance());
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Accepts any material whose enum name ends in _SWORD, such as DIAMOND_SWORD; a null item is
     * rejected before the name is read.
     */
    public boolean canEnchantItem(ItemStack item) {
        if (item == null) {
            return false;
        }

        return item.getType().name().endsWith("_SWORD");
    }

    /**
     * Reports no conflict with any enchantment, so this one can share an item with any other.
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
        return "GIFT";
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
     * Callers must pass the item as obj[0] and the entity as obj[1]; other types fail the casts.
     * Nothing happens while the enchantment is disabled.
     */
    public void use(Object... obj) {
        if (!this.isEnabled()) {
            return;
        }

        // Goes on only when the roll from Utils.randInt(0, 100) is 5 or lower, so most calls stop
        // here.
        if (Utils.randInt(0, 100) > 5) {
            return;
        }

        ItemStack pick = (ItemStack) obj[0];
        LivingEntity target = (LivingEntity) obj[1];

        ItemMeta pmeta = pick.getItemMeta();

        // The type is drawn from every registered potion effect type, so helpful and harmful
        // effects can both be picked.
        PotionEffectType[] types = PotionEffectType.values();

        PotionEffectType type = types[Utils.r.nextInt(types.length)];
        // Amplifier 0 is effect level I, so enchantment level 3 gives amplifier 2; an item without
        // this enchantment reads as level 0, and the max keeps the amplifier at 0.
        int lvl = Math.max(0, pmeta.getEnchantLevel(this) - 1);
        // Duration is in server ticks: 100 ticks is five seconds at 20 ticks per second.
        int time = 100;

        PotionEffect pet = new PotionEffect(type, time, lvl);

        // Removing a current effect of the same type first lets the new one replace it instead of
        // being combined with it under the server's own rules.
        if (target.hasPotionEffect(type)) {
            target.removePotionEffect(type);
        }
        target.addPotionEffect(pet);
        Utils.playEffect("VILLAGER_HAPPY", target.getEyeLocation(), 0.2F, 0.15F, 0.2F, 0.15F, 40);
    }
}
