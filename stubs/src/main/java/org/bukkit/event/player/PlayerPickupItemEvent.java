// Stands in for the Bukkit API: a player is about to pick up an item; cancelled, it stays on the ground.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends PlayerEvent {
    private final Item item;
    private boolean cancelled;

    public PlayerPickupItemEvent(Player player, Item item) { super(player); this.item = item; }

    public Item getItem() { return item; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
