// Stands in for the Bukkit API: an iron golem (made by a player or not).
package org.bukkit.entity;

public class IronGolem extends LivingEntity {
    private boolean playerCreated;

    public boolean isPlayerCreated() { return playerCreated; }
    public void setPlayerCreated(boolean playerCreated) { this.playerCreated = playerCreated; }
}
