// Stands in for the Bukkit API: an online player (op flag, messages, inventory, compass target).
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender, InventoryHolder {
    private final String name;
    private boolean op = true;
    private final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private Location compassTarget;

    public Player(String name) { this.name = name; }

    public String getName() { return name; }
    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }

    /** Kept raw in getMessages(); the server prints it as "[name] text" without colour codes. */
    @Override public void sendMessage(String message) {
        messages.add(message);
        getServer().print("[" + name + "] " + message);
    }

    @Override public List<String> getMessages() { return messages; }

    @Override public PlayerInventory getInventory() { return inventory; }
    @Override public EntityEquipment getEquipment() { return inventory.getEquipment(); }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }

    /** The world's spawn until set. */
    public Location getCompassTarget() { return compassTarget == null ? getWorld().getSpawnLocation() : compassTarget.clone(); }
    public void setCompassTarget(Location target) { compassTarget = target == null ? null : target.clone(); }

    /** Printed as "[sound Steve] NAME at world x,y,z volume v pitch p". */
    public void playSound(Location at, Sound sound, float volume, float pitch) {
        getServer().print("[sound " + name + "] " + sound + " at " + at + " volume " + volume + " pitch " + pitch);
    }

    @Override public String toString() { return name; }
}
