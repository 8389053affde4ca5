// Stands in for the Bukkit API: a pig (saddled or not).
package org.bukkit.entity;

public class Pig extends Animals {
    private boolean saddle;

    public boolean hasSaddle() { return saddle; }
    public void setSaddle(boolean saddle) { this.saddle = saddle; }
}
