// Stands in for the Bukkit API: a chicken.
package org.bukkit.entity;

public class Chicken extends Animals {
}
