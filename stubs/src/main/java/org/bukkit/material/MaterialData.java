// Stands in for the Bukkit API: a material with its data byte.
package org.bukkit.material;

import org.bukkit.Material;

public class MaterialData implements Cloneable {
    private final Material type;
    private byte data;

    public MaterialData(Material type) { this(type, (byte) 0); }
    public MaterialData(Material type, byte data) { this.type = type; this.data = data; }

    public byte getData() { return data; }
    public void setData(byte data) { this.data = data; }

    /**
     * Bukkit copies this object itself; here the material's getNewData builds a new one.
     */
    @Override public MaterialData clone() { return type.getNewData(data); }

    @Override public boolean equals(Object o) {
        return o instanceof MaterialData && ((MaterialData) o).type == type && ((MaterialData) o).data == data;
    }

    @Override public int hashCode() { return type.hashCode() * 31 + data; }

    @Override public String toString() { return type + "(" + data + ")"; }
}
