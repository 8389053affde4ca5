// Stands in for the server: the console as a command sender; its messages print as "[console] text".
package org.bukkit.server;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;

public class ConsoleSender implements ConsoleCommandSender {
    private final Server server;
    private final List<String> messages = new ArrayList<>();

    public ConsoleSender(Server server) { this.server = server; }

    @Override public void sendMessage(String message) { messages.add(message); server.print("[console] " + message); }
    @Override public List<String> getMessages() { return messages; }
}
