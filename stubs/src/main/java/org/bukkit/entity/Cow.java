// Stands in for the Bukkit API: a cow (or mooshroom).
package org.bukkit.entity;

public class Cow extends Animals {
}
