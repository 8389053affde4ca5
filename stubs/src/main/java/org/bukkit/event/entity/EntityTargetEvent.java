// Stands in for the Bukkit API: an entity is about to target another; cancelled, it does not.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityTargetEvent extends EntityEvent {
    private boolean cancelled;

    public EntityTargetEvent(Entity entity) { super(entity); }

    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
