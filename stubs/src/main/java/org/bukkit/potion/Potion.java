// Stands in for the Bukkit API: a potion (kind, level, splash, extended) and the item damage value it stands for.
package org.bukkit.potion;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Potion {
    private PotionType type;
    private int level = 1;
    private boolean splash, extended;

    /** From an item damage value: kind in the low four bits, 0x20 level II, 0x40 extended, 0x4000 splash. */
    public Potion(int damage) {
        type = PotionType.getByDamageValue(damage & 0xF);
        level = (damage & 0x20) != 0 ? 2 : 1;
        extended = (damage & 0x40) != 0;
        splash = (damage & 0x4000) != 0;
    }

    public PotionType getType() { return type; }
    public void setType(PotionType type) { this.type = type; }
    public void setSplash(boolean splash) { this.splash = splash; }

    /** An instant kind can't be extended. */
    public void setHasExtendedDuration(boolean extended) {
        if (extended && type != null && type.isInstant()) throw new IllegalArgumentException("Instant potions cannot be extended");
        this.extended = extended;
    }

    /** Gives a potion item this potion's damage value. */
    public void apply(ItemStack item) {
        if (item.getType() != Material.POTION) throw new IllegalArgumentException("given item is not a potion");
        int damage = type == null ? 0 : type.getDamageValue();
        if (level == 2) damage |= 0x20;
        if (extended) damage |= 0x40;
        item.setDurability((short) (damage | (splash ? 0x4000 : 0x2000)));
    }
}
