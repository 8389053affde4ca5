// Stands in for the Bukkit API: something with health.
package org.bukkit.entity;

public interface Damageable {
    double getHealth();
    void setHealth(double health);
    double getMaxHealth();
    void setMaxHealth(double health);
    void resetMaxHealth();
    void damage(double amount);
    void damage(double amount, Entity source);
}
