// Stands in for the Bukkit API: a scoreboard (the plug-in only keeps a reference to the main one).
package org.bukkit.scoreboard;

public class Scoreboard {
}
