package garrovia.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldLoadEvent;

import garrovia.UltraToolMain;

/**
 * A world loaded after the plugin brings back the points and zones saved for it, which the lists
 * left out while it was not loaded.
 */
public class EventWorldLoad implements Listener {
    /* donnée */
    UltraToolMain m_plugin;
    /* constructeur */
    public EventWorldLoad(UltraToolMain plugin) {
	m_plugin=plugin;
    }
    @EventHandler
    public void onWorldLoad(WorldLoadEvent worldLoad) {
	m_plugin.getListPoint().reload();
	m_plugin.getListZone().reload();
    }
}
