// Stands in for the Bukkit API: a lever, powered when bit 0x8 of its data is set.
package org.bukkit.material;

import org.bukkit.Material;

public class Lever extends MaterialData {
    public Lever(Material type, byte data) { super(type, data); }

    public boolean isPowered() { return (getData() & 0x8) != 0; }

    public void setPowered(boolean powered) { setData((byte) (powered ? getData() | 0x8 : getData() & ~0x8)); }

    @Override public String toString() { return super.toString() + (isPowered() ? " powered" : ""); }
}
