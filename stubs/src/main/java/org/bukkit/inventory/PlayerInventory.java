// Stands in for the Bukkit API: a player's 36 slots (slot 0 is the hand) and four armour slots.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    private final ItemStack[] armor = new ItemStack[4];   // boots, leggings, chestplate, helmet
    private final EntityEquipment equipment = new EntityEquipment(armor, contents);

    public PlayerInventory() { super(36); }

    /** The player's equipment over these slots. */
    public EntityEquipment getEquipment() { return equipment; }

    /** The held stack itself (changes to it stay in the hand), or an AIR stack. */
    public ItemStack getItemInHand() { return equipment.getItemInHand(); }
    public void setItemInHand(ItemStack item) { setItem(0, item); }

    public ItemStack getHelmet() { return armor[3]; }
    public void setHelmet(ItemStack item) { equipment.setHelmet(item); }
}
