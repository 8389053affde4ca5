// Stands in for the Bukkit API: a magma cube.
package org.bukkit.entity;

public class MagmaCube extends Slime {
}
