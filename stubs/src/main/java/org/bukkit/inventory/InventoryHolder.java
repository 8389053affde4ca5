// Stands in for the Bukkit API: anything that has an inventory (chests, players, horses).
package org.bukkit.inventory;

public interface InventoryHolder {
    Inventory getInventory();
}
