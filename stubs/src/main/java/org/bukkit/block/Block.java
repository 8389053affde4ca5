// Stands in for the Bukkit API: a view of one block of a world; its state lives in the world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Location getLocation() { return new Location(world, x, y, z); }

    private World.Cell cell() { return world.cell(x, y, z, false); }

    public Material getType() { World.Cell c = cell(); return c == null ? Material.AIR : c.type; }
    public byte getData() { World.Cell c = cell(); return c == null ? 0 : c.data; }

    /** A new type clears the data, the contents and the command of the block. */
    public void setType(Material type) {
        if (type == getType()) return;
        world.clearCell(x, y, z);
        if (type != Material.AIR) world.cell(x, y, z, true).type = type;
    }

    public void setData(byte data) { if (getType() != Material.AIR) cell().data = data; }

    /** A snapshot: a Chest for chests, a CommandBlock for command blocks, else a plain state. */
    public BlockState getState() {
        switch (getType()) {
            case CHEST: case TRAPPED_CHEST: return new Chest(this);
            case COMMAND: return new CommandBlock(this);
            default: return new BlockState(this);
        }
    }

    @Override public boolean equals(Object o) {
        return o instanceof Block && ((Block) o).world == world && ((Block) o).x == x && ((Block) o).y == y && ((Block) o).z == z;
    }

    @Override public int hashCode() { return (x * 31 + y) * 31 + z; }

    @Override public String toString() { return x + "," + y + "," + z; }
}
