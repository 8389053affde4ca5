// Stands in for the Bukkit API: whoever runs a command (console, player, command block).
package org.bukkit.command;

import java.util.List;

public interface CommandSender {
    void sendMessage(String message);
    /** Stand-in: every message sent to this sender, raw (with colour codes), in order. */
    List<String> getMessages();
}
