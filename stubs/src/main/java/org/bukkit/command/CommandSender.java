// Stands in for the Bukkit API: whoever runs a command (console, player, command block).
package org.bukkit.command;

import java.util.List;
import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);
    default void sendMessage(String[] messages) { for (String m : messages) sendMessage(m); }
    String getName();
    Server getServer();
    boolean isOp();
    /** Stand-in: every message sent to this sender, raw (with colour codes), in order. */
    List<String> getMessages();
}
