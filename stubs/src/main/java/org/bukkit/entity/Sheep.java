// Stands in for the Bukkit API: a sheep (wool colour, sheared).
package org.bukkit.entity;

import org.bukkit.DyeColor;

public class Sheep extends Animals {
    private DyeColor color = DyeColor.WHITE;
    private boolean sheared;

    public DyeColor getColor() { return color; }
    public void setColor(DyeColor color) { this.color = color; }
    public boolean isSheared() { return sheared; }
    public void setSheared(boolean sheared) { this.sheared = sheared; }
}
