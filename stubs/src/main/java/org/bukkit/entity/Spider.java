// Stands in for the Bukkit API: a spider (or cave spider).
package org.bukkit.entity;

public class Spider extends LivingEntity {
}
