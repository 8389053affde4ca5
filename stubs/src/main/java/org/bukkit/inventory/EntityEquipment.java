// Stands in for the Bukkit API: what a living entity wears and holds; an empty slot reads as an AIR stack.
package org.bukkit.inventory;

import org.bukkit.Material;

public class EntityEquipment {
    private final ItemStack[] armor, hand;   // armor: boots, leggings, chestplate, helmet; hand[0]: the held item

    public EntityEquipment() { this(new ItemStack[4], new ItemStack[1]); }

    /** Over existing slots (a player's inventory: its armour and slot 0 as the hand). */
    public EntityEquipment(ItemStack[] armor, ItemStack[] hand) { this.armor = armor; this.hand = hand; }

    private static ItemStack read(ItemStack item) { return item == null ? new ItemStack(Material.AIR) : item; }

    public ItemStack getItemInHand() { return read(hand[0]); }
    public ItemStack getHelmet() { return read(armor[3]); }
    public ItemStack getChestplate() { return read(armor[2]); }
    public ItemStack getLeggings() { return read(armor[1]); }
    public ItemStack getBoots() { return read(armor[0]); }
    public void setItemInHand(ItemStack item) { hand[0] = Inventory.copy(item); }
    public void setHelmet(ItemStack item) { armor[3] = Inventory.copy(item); }
    public void setChestplate(ItemStack item) { armor[2] = Inventory.copy(item); }
    public void setLeggings(ItemStack item) { armor[1] = Inventory.copy(item); }
    public void setBoots(ItemStack item) { armor[0] = Inventory.copy(item); }
}
