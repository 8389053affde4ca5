// Stands in for the Bukkit API: an enderman (the block it carries).
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class Enderman extends LivingEntity {
    private MaterialData carried = new MaterialData(Material.AIR);

    public MaterialData getCarriedMaterial() { return carried; }
    public void setCarriedMaterial(MaterialData data) { carried = data; }
}
