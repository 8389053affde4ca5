// Stands in for the Bukkit API: a zombie (baby, villager).
package org.bukkit.entity;

public class Zombie extends LivingEntity {
    private boolean baby, villager;

    public boolean isBaby() { return baby; }
    public void setBaby(boolean baby) { this.baby = baby; }
    public boolean isVillager() { return villager; }
    public void setVillager(boolean villager) { this.villager = villager; }
}
