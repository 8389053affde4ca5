// Stands in for the Bukkit API: a chest's state; its 27 slots live in the block.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Chest extends BlockState implements InventoryHolder {
    public Chest(Block block) { super(block); }

    @Override public Inventory getInventory() { return block.getWorld().cell(block.getX(), block.getY(), block.getZ(), true).inventory(); }
}
