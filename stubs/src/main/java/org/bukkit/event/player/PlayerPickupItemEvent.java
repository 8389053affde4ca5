// Stands in for the Bukkit API: a player is about to pick up an item; cancelled, it stays on the ground.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {
    private final Item item;
    private final int remaining;
    private boolean cancelled;

    public PlayerPickupItemEvent(Player player, Item item, int remaining) { super(player); this.item = item; this.remaining = remaining; }

    public Item getItem() { return item; }
    public int getRemaining() { return remaining; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { cancelled = cancel; }
}
