// Stands in for the Bukkit API: a command (the plug-in's executors only receive it).
package org.bukkit.command;

public class Command {
}
