// Stands in for the Bukkit API: a thrown splash potion.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ThrownPotion extends Entity {
    private ItemStack item = new ItemStack(Material.POTION, 1, (short) 16384);

    public ItemStack getItem() { return item.clone(); }

    public void setItem(ItemStack item) {
        if (item.getType() != Material.POTION) throw new IllegalArgumentException("ItemStack must be a potion");
        this.item = item.clone();
    }
}
