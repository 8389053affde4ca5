// Stands in for the Bukkit API: a zombie pigman.
package org.bukkit.entity;

public class PigZombie extends Zombie {
    private boolean angry;

    public boolean isAngry() { return angry; }
    public void setAngry(boolean angry) { this.angry = angry; }
}
