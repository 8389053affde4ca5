// Stands in for the server: a command block as a command sender; its messages print as "[@x,y,z] text".
package org.bukkit.server;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;

public class CommandBlockSender implements BlockCommandSender {
    private final Block block;
    private final List<String> messages = new ArrayList<>();

    public CommandBlockSender(Block block) { this.block = block; }

    @Override public Block getBlock() { return block; }
    @Override public void sendMessage(String message) { messages.add(message); getServer().print("[@" + block + "] " + message); }
    @Override public List<String> getMessages() { return messages; }
    public Server getServer() { return block.getWorld().getServer(); }
}
