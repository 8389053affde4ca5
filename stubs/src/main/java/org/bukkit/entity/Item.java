// Stands in for the Bukkit API: a dropped item stack.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private ItemStack stack = new ItemStack(Material.STONE);

    /** The stack itself (changes to it stay in the item). */
    public ItemStack getItemStack() { return stack; }
    public void setItemStack(ItemStack stack) { this.stack = stack.clone(); }
}
