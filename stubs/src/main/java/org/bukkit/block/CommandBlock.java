// Stands in for the Bukkit API: a command block's state; update() stores the command in the block.
package org.bukkit.block;

import org.bukkit.World;

public class CommandBlock extends BlockState {
    private String command, name = "@";

    public CommandBlock(Block block) {
        super(block);
        World.Cell cell = block.getWorld().cell(block.getX(), block.getY(), block.getZ(), false);
        command = cell == null || cell.command == null ? "" : cell.command;
    }

    public String getCommand() { return command; }
    public void setCommand(String command) { this.command = command == null ? "" : command; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name == null ? "@" : name; }

    @Override public boolean update(boolean force) {
        if (!super.update(force)) return false;
        World.Cell cell = block.getWorld().cell(block.getX(), block.getY(), block.getZ(), false);
        if (cell != null) cell.command = command;
        return true;
    }
}
