// Stands in for the Bukkit API: a creeper (powered or not).
package org.bukkit.entity;

public class Creeper extends LivingEntity {
    private boolean powered;

    public boolean isPowered() { return powered; }
    public void setPowered(boolean powered) { this.powered = powered; }
}
