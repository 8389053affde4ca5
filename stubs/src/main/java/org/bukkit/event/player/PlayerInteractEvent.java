// Stands in for the Bukkit API: a player clicked a block or the air with what is in hand.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final Action action;
    private final ItemStack item;
    private final Block clicked;
    private final BlockFace face;
    private boolean cancelled;

    public PlayerInteractEvent(Player who, Action action, ItemStack item, Block clicked, BlockFace face) {
        super(who); this.action = action; this.item = item; this.clicked = clicked; this.face = face;
    }

    public Action getAction() { return action; }
    /** The item in hand, or null for an empty hand. */
    public ItemStack getItem() { return item; }
    public boolean hasItem() { return item != null; }
    /** The clicked block, or null for a click in the air. */
    public Block getClickedBlock() { return clicked; }
    public boolean hasBlock() { return clicked != null; }
    public BlockFace getBlockFace() { return face; }
    @Override public boolean isCancelled() { return cancelled; }
    @Override public void setCancelled(boolean cancel) { cancelled = cancel; }
}
