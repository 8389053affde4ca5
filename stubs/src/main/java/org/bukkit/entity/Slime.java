// Stands in for the Bukkit API: a slime; its health is its size squared.
package org.bukkit.entity;

public class Slime extends LivingEntity {
    private int size = 1;

    public int getSize() { return size; }

    public void setSize(int size) {
        this.size = size;
        setMaxHealth(Math.max(1, size * size));
        setHealth(getMaxHealth());
    }
}
