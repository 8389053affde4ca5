// Stands in for the Bukkit API: an ocelot or cat (tamed, cat type).
package org.bukkit.entity;

public class Ocelot extends Animals implements Tameable {
    public enum Type { WILD_OCELOT, BLACK_CAT, RED_CAT, SIAMESE_CAT }

    private Type catType = Type.WILD_OCELOT;

    @Override public boolean isTamed() { return tamed; }
    @Override public void setTamed(boolean tamed) { this.tamed = tamed; }
    public Type getCatType() { return catType; }
    public void setCatType(Type type) { catType = type; }
}
