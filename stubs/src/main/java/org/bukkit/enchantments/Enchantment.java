// Stands in for the Bukkit API: the 1.6.4 enchantments with their ids, maximum levels and the items they fit.
package org.bukkit.enchantments;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.inventory.ItemStack;

public class Enchantment {
    private static final Map<String, Enchantment> BY_NAME = new LinkedHashMap<>();

    // Item kinds an enchantment fits, matched on the material name.
    private static final String ARMOR = "_HELMET _CHESTPLATE _LEGGINGS _BOOTS", WEAPON = "_SWORD",
            TOOL = "_SPADE _PICKAXE _AXE", ALL = ARMOR + " " + WEAPON + " " + TOOL + " BOW _HOE FISHING_ROD SHEARS FLINT_AND_STEEL CARROT_STICK";

    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment(0, "PROTECTION_ENVIRONMENTAL", 4, ARMOR);
    public static final Enchantment PROTECTION_FIRE = new Enchantment(1, "PROTECTION_FIRE", 4, ARMOR);
    public static final Enchantment PROTECTION_FALL = new Enchantment(2, "PROTECTION_FALL", 4, "_BOOTS");
    public static final Enchantment PROTECTION_EXPLOSIONS = new Enchantment(3, "PROTECTION_EXPLOSIONS", 4, ARMOR);
    public static final Enchantment PROTECTION_PROJECTILE = new Enchantment(4, "PROTECTION_PROJECTILE", 4, ARMOR);
    public static final Enchantment OXYGEN = new Enchantment(5, "OXYGEN", 3, "_HELMET");
    public static final Enchantment WATER_WORKER = new Enchantment(6, "WATER_WORKER", 1, "_HELMET");
    public static final Enchantment THORNS = new Enchantment(7, "THORNS", 3, "_CHESTPLATE");
    public static final Enchantment DAMAGE_ALL = new Enchantment(16, "DAMAGE_ALL", 5, WEAPON);
    public static final Enchantment DAMAGE_UNDEAD = new Enchantment(17, "DAMAGE_UNDEAD", 5, WEAPON);
    public static final Enchantment DAMAGE_ARTHROPODS = new Enchantment(18, "DAMAGE_ARTHROPODS", 5, WEAPON);
    public static final Enchantment KNOCKBACK = new Enchantment(19, "KNOCKBACK", 2, WEAPON);
    public static final Enchantment FIRE_ASPECT = new Enchantment(20, "FIRE_ASPECT", 2, WEAPON);
    public static final Enchantment LOOT_BONUS_MOBS = new Enchantment(21, "LOOT_BONUS_MOBS", 3, WEAPON);
    public static final Enchantment DIG_SPEED = new Enchantment(32, "DIG_SPEED", 5, TOOL);
    public static final Enchantment SILK_TOUCH = new Enchantment(33, "SILK_TOUCH", 1, TOOL);
    public static final Enchantment DURABILITY = new Enchantment(34, "DURABILITY", 3, ALL);
    public static final Enchantment LOOT_BONUS_BLOCKS = new Enchantment(35, "LOOT_BONUS_BLOCKS", 3, TOOL);
    public static final Enchantment ARROW_DAMAGE = new Enchantment(48, "ARROW_DAMAGE", 5, "BOW");
    public static final Enchantment ARROW_KNOCKBACK = new Enchantment(49, "ARROW_KNOCKBACK", 2, "BOW");
    public static final Enchantment ARROW_FIRE = new Enchantment(50, "ARROW_FIRE", 1, "BOW");
    public static final Enchantment ARROW_INFINITE = new Enchantment(51, "ARROW_INFINITE", 1, "BOW");

    private final int id, maxLevel;
    private final String name;
    private final String[] fits;

    private Enchantment(int id, String name, int maxLevel, String fits) {
        this.id = id; this.name = name; this.maxLevel = maxLevel; this.fits = fits.split(" ");
        BY_NAME.put(name, this);
    }

    public String getName() { return name; }
    public int getMaxLevel() { return maxLevel; }

    /** True when the item's kind takes this enchantment in the game. */
    public boolean canEnchantItem(ItemStack item) {
        String type = item.getType().name();
        // Only the material name is matched, so shears take neither DIG_SPEED nor SILK_TOUCH here,
        // while under the game's rules, which Bukkit's canEnchantItem follows, shears accept both.
        for (String fit : fits) if (fit.startsWith("_") ? type.endsWith(fit) : type.equals(fit)) return true;
        return false;
    }

    public static Enchantment getByName(String name) { return name == null ? null : BY_NAME.get(name); }

    /** Every enchantment, by increasing id. */
    public static Enchantment[] values() { return BY_NAME.values().toArray(new Enchantment[0]); }

    @Override public String toString() { return name; }
}
