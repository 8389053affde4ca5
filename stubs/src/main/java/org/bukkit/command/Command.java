// Stands in for the Bukkit API: a command (name, description, usage).
package org.bukkit.command;

public class Command {
    private final String name;
    private String description = "", usage = "";

    public Command(String name) { this.name = name; }

    public String getName() { return name; }
    public String getLabel() { return name; }
    public String getDescription() { return description; }
    public Command setDescription(String description) { this.description = description == null ? "" : description; return this; }
    public String getUsage() { return usage; }
    public Command setUsage(String usage) { this.usage = usage == null ? "" : usage; return this; }

    @Override public String toString() { return getClass().getSimpleName() + "(" + name + ")"; }
}
