// Stands in for the Bukkit API: something with health.
package org.bukkit.entity;

public interface Damageable {
    void setHealth(double health);
    double getMaxHealth();
    void setMaxHealth(double health);
}
