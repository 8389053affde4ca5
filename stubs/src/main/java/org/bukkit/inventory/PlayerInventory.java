// Stands in for the Bukkit API: a player's 36 slots (slot 0 is the hand) and four armour slots.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class PlayerInventory extends Inventory {
    private final ItemStack[] armor = new ItemStack[4];   // boots, leggings, chestplate, helmet
    private final EntityEquipment equipment = new EntityEquipment(armor, contents);

    public PlayerInventory(Player holder) { super(holder, 36); }

    @Override public Player getHolder() { return (Player) super.getHolder(); }

    /** The player's equipment over these slots. */
    public EntityEquipment getEquipment() { return equipment; }

    public int getHeldItemSlot() { return 0; }
    /** The held stack itself (changes to it stay in the hand), or an AIR stack. */
    public ItemStack getItemInHand() { return equipment.getItemInHand(); }
    public void setItemInHand(ItemStack item) { setItem(getHeldItemSlot(), item); }

    public ItemStack getHelmet() { return armor[3]; }
    public ItemStack getChestplate() { return armor[2]; }
    public ItemStack getLeggings() { return armor[1]; }
    public ItemStack getBoots() { return armor[0]; }
    public void setHelmet(ItemStack item) { equipment.setHelmet(item); }
    public void setChestplate(ItemStack item) { equipment.setChestplate(item); }
    public void setLeggings(ItemStack item) { equipment.setLeggings(item); }
    public void setBoots(ItemStack item) { equipment.setBoots(item); }

    /** Boots, leggings, chestplate, helmet (null where empty). */
    public ItemStack[] getArmorContents() { return armor.clone(); }
    public void setArmorContents(ItemStack[] items) { equipment.setArmorContents(items); }
}
