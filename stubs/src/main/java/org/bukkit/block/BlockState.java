// Stands in for the Bukkit API: a snapshot of a block's type and data; update() writes it back.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.MaterialData;

public class BlockState {
    protected final Block block;
    private Material type;
    private MaterialData data;

    public BlockState(Block block) {
        this.block = block;
        this.type = block.getType();
        this.data = type.getNewData(block.getData());
    }

    public Block getBlock() { return block; }
    public World getWorld() { return block.getWorld(); }
    public Location getLocation() { return block.getLocation(); }
    public int getX() { return block.getX(); }
    public int getY() { return block.getY(); }
    public int getZ() { return block.getZ(); }
    public Material getType() { return type; }
    public int getTypeId() { return type.getId(); }
    public void setType(Material type) { this.type = type; this.data = type.getNewData((byte) 0); }
    public MaterialData getData() { return data; }
    public void setData(MaterialData data) { this.data = data; }
    public byte getRawData() { return data.getData(); }

    public boolean update() { return update(false); }

    /** Writes type and data back; without force, only while the block still has the state's type. */
    public boolean update(boolean force) {
        if (block.getType() != type && !force) return false;
        block.setType(type);
        block.setData(data.getData());
        return true;
    }
}
