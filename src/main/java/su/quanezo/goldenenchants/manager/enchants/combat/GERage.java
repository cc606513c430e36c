/*
 * An axe enchantment whose use may give the entity passed to it the Strength effect for three
 * seconds. The enchantment level drives both the chance and the amplifier, so the level is read
 * from the item before the roll is made. Settings come from the constructor arguments or from
 * another GoldenEnchant and are returned unchanged by the getters.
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

public class GERage extends GoldenEnchant {

    public GERage(boolean enabled, String display, EnchantTier tier, int minLvl, int maxLvl, int getLvl, double tableRate) {
        super("rage", enabled, display, tier, minLvl, maxLvl, getLvl, tableRate);
    }

    public GERage(GoldenEnchant ge) {
        super("rage", ge.isEnabled(), ge.getDisplay(), ge.getTier(), ge.getStartLevel(), ge.getMaxLevel(), ge.getTableMinLevel(), ge.getEnchantmentChance());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean canEnchantItem(ItemStack item) {
        if (item == null) {
            return false;
        }
        // Only names ending in _AXE pass: IRON_AXE does, DIAMOND_PICKAXE does not, since it ends
        // in KAXE.
        return item.getType().name().endsWith("_AXE");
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
        return "RAGE";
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
     * Requires the item in obj[0] and the entity in obj[1]; the Strength effect goes on that
     * obj[1] entity.
     */
    public void use(Object... obj) {
        if (!this.isEnabled()) {
            return;
        }

        ItemStack pick = (ItemStack) obj[0];
        LivingEntity target = (LivingEntity) obj[1];

        ItemMeta pmeta = pick.getItemMeta();
        // Level 2 becomes amplifier 1 (Strength II); a missing enchantment is clamped to 0.
        int lvl = Math.max(0, pmeta.getEnchantLevel(this) - 1);

        // Threshold of 3 per level: level 2 gives lvl 1 and 3 * 2 = 6, so a roll above 6 ends the
        // call. An item without the enchantment still gets threshold 3 because lvl is clamped to
        // 0.
        int chance = 3 * (lvl + 1);

        if (Utils.randInt(0, 100) > chance) {
            return;
        }

        // 60 ticks is three seconds, whatever the level.
        int time = 60;
        PotionEffect pet = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, time, lvl);

        // Removing an existing Strength effect first lets this one replace it outright.
        if (target.hasPotionEffect(pet.getType())) {
            target.removePotionEffect(pet.getType());
        }
        target.addPotionEffect(pet);
        Utils.playEffect("LAVA", target.getEyeLocation(), 0.2F, 0.15F, 0.2F, 0.15F, 40);
    }
}
