// Stands in for the Bukkit API: a horse (variant, colour, style, tamed, chest and inventory).
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Variant, colour, style and chest flag are plain fields; setCarryingChest swaps in a new 17- or
 * 2-slot inventory and copies only the first two slots into it, so anything in the other 15 slots
 * is gone after the chest is removed.
 */
public class Horse extends Animals implements Tameable, InventoryHolder {
    public enum Variant { HORSE, DONKEY, MULE, UNDEAD_HORSE, SKELETON_HORSE }
    public enum Color { WHITE, CREAMY, CHESTNUT, BROWN, BLACK, GRAY, DARK_BROWN }
    public enum Style { NONE, WHITE, WHITEFIELD, WHITE_DOTS, BLACK_DOTS }

    private Variant variant = Variant.HORSE;
    private Color color = Color.WHITE;
    private Style style = Style.NONE;
    private boolean carryingChest;
    private Inventory inventory = new Inventory(2);

    @Override public boolean isTamed() { return tamed; }
    @Override public void setTamed(boolean tamed) { this.tamed = tamed; }
    public Variant getVariant() { return variant; }
    public void setVariant(Variant variant) { this.variant = variant; }
    public Color getColor() { return color; }
    public void setColor(Color color) { this.color = color; }
    public Style getStyle() { return style; }
    public void setStyle(Style style) { this.style = style; }
    public boolean isCarryingChest() { return carryingChest; }

    /** The inventory has the saddle and armour slots, and 15 more while the horse carries a chest. */
    public void setCarryingChest(boolean chest) {
        if (chest == carryingChest) return;
        carryingChest = chest;
        Inventory next = new Inventory(chest ? 17 : 2);
        for (int i = 0; i < 2; i++) next.setItem(i, inventory.getItem(i));
        inventory = next;
    }

    @Override public Inventory getInventory() { return inventory; }
}
