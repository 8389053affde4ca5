/*
 * Applies per-entity combat overrides kept by the plugin. Damage taken by an entity in the
 * invincible list is cancelled. Damage dealt by an entity in the damage-value list is replaced by
 * the value stored for it.
 */
package garrovia.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

import garrovia.UltraToolMain;
import garrovia.list.ListEntityValue;

public class EventDamage implements Listener {
    /* donnée */
    UltraToolMain m_plugin;
    /* constructeur */
    public EventDamage(UltraToolMain plugin) {
	m_plugin=plugin;
    }
    @EventHandler
    public void onDamage(EntityDamageEvent entityDamage) {
	if(m_plugin.getListEntityInvincible().contains(entityDamage.getEntity())) {
            entityDamage.setCancelled(true);
	}
    }
    @EventHandler
    public void onDamageOtherEntity(EntityDamageByEntityEvent entityDamageByEntity) {
	ListEntityValue listEntityDamage=m_plugin.getListEntityValueDamage();
	if(listEntityDamage.contains(entityDamageByEntity.getDamager())) {
	    // The stored value replaces the event's damage rather than being added to it.
	    entityDamageByEntity.setDamage(listEntityDamage.getValue(entityDamageByEntity.getDamager()));
	}
    }
}
