// Stands in for the Bukkit API: a command block's state; update() stores the command in the block.
package org.bukkit.block;

import org.bukkit.World;

public class CommandBlock extends BlockState {
    private String command;

    public CommandBlock(Block block) {
        super(block);
        World.Cell cell = block.getWorld().cell(block.getX(), block.getY(), block.getZ(), false);
        command = cell == null || cell.command == null ? "" : cell.command;
    }

    public String getCommand() { return command; }
    public void setCommand(String command) { this.command = command == null ? "" : command; }

    @Override public boolean update() {
        if (!super.update()) return false;
        World.Cell cell = block.getWorld().cell(block.getX(), block.getY(), block.getZ(), false);
        if (cell != null) cell.command = command;
        return true;
    }
}
