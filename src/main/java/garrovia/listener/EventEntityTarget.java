/*
 * Cancels the target event for any entity in the plugin's passive list, which keeps entities
 * spawned as passive from acquiring a target.
 */
package garrovia.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;

import garrovia.UltraToolMain;

public class EventEntityTarget implements Listener {
    /* donnée */
    UltraToolMain m_plugin;
    /* constructeur */
    public EventEntityTarget(UltraToolMain plugin) {
	m_plugin=plugin;
    }
    @EventHandler
    public void onTarget(EntityTargetEvent entityTarget) {
	if(m_plugin.getListEntityPassive().contains(entityTarget.getEntity())) {
            entityTarget.setCancelled(true);
	}
    }
}
