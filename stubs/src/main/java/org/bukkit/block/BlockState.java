// Stands in for the Bukkit API: a snapshot of a block's type and data; update() writes it back.
package org.bukkit.block;

import org.bukkit.Material;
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

    public MaterialData getData() { return data; }

    /** Writes type and data back, only while the block still has the state's type. */
    public boolean update() {
        if (block.getType() != type) return false;
        block.setType(type);
        block.setData(data.getData());
        return true;
    }
}
