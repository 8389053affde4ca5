// Stands in for the Bukkit API: a wolf (tamed, collar colour).
package org.bukkit.entity;

import org.bukkit.DyeColor;

public class Wolf extends Animals implements Tameable {
    private DyeColor collarColor = DyeColor.RED;

    @Override public boolean isTamed() { return tamed; }
    @Override public void setTamed(boolean tamed) { this.tamed = tamed; }
    public DyeColor getCollarColor() { return collarColor; }
    public void setCollarColor(DyeColor color) { collarColor = color; }
}
