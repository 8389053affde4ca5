// Stands in for the Bukkit API: a command a plug-in declares in its plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
    private final Plugin plugin;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin plugin) { super(name); this.plugin = plugin; }

    public Plugin getPlugin() { return plugin; }
    /** The plug-in itself until set. */
    public CommandExecutor getExecutor() { return executor == null ? plugin : executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    /** Runs the executor; when it returns false the sender gets the usage text, if any. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = getExecutor().onCommand(sender, this, label, args);
        if (!done && !getUsage().isEmpty()) for (String line : getUsage().replace("<command>", label).split("\n")) sender.sendMessage(line);
        return done;
    }
}
