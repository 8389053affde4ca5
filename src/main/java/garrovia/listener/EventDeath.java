/*
 * Adjusts what tracked entities leave behind when they die and passes each death or item pickup to
 * KillEntity.process. On death, the config can wipe vanilla drops and experience for entities in
 * the plugin's main entity list. Registered custom drops are then appended, and a registered xp
 * value overrides whatever experience is left. An item entity marked invincible cannot be picked
 * up; any other picked-up item is processed as a kill.
 */
package garrovia.listener;

import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

import garrovia.UltraToolMain;
import garrovia.fonction.KillEntity;
import garrovia.fonction.PluginConfig;
import garrovia.list.ListEntityDrop;
import garrovia.list.ListEntityXp;

public class EventDeath implements Listener {
    /* donnée */
    UltraToolMain m_plugin;
    /* constructeur */
    public EventDeath(UltraToolMain plugin) {
	m_plugin=plugin;
    }
    @EventHandler
    public void onPickupItem(PlayerPickupItemEvent playerPickupItem) {	
	Entity entity=playerPickupItem.getItem();
	if(m_plugin.getListEntityInvincible().contains(entity)) {
            playerPickupItem.setCancelled(true);
	}else {
	    KillEntity.process(m_plugin, entity);
	}
    }
    @EventHandler
    public void onDeath(EntityDeathEvent entityDeath) {
	Entity entity=entityDeath.getEntity();
	ListEntityDrop listEntityDrop=m_plugin.getListEntityDrop();
	ListEntityXp listEntityXp=m_plugin.getListEntityXp();
	List<ItemStack> drops;
	PluginConfig pluginConfig=m_plugin.getPluginConfig();
      
	drops=entityDeath.getDrops();
	// The clearing runs before the custom drops are added, so a mob with default loot disabled
	// still drops its registered items.
	if(!pluginConfig.getLootDefault()) {
	    if(m_plugin.getListEntity().contains(entity)) {
		drops.clear();
	    }
	}
	if(listEntityDrop.contains(entity)) {
	    ItemStack[] myDrops=listEntityDrop.get(entity);
	    for(int i=0;i<myDrops.length;i++) {
		drops.add(myDrops[i]);
	    }
	}
	if(!pluginConfig.getLootXp()) {
	    if(m_plugin.getListEntity().contains(entity)) {
		entityDeath.setDroppedExp(0);
	    }
	}
	if(entity instanceof LivingEntity){
	    // This runs after the zeroing above, so a registered xp value wins even when the config
	    // disables vanilla experience; null means no value is registered.
	    Integer lootXp=listEntityXp.getXp((LivingEntity)entity);
	    if(lootXp!=null) {
		entityDeath.setDroppedExp(lootXp);
	    }
	}
	KillEntity.process(m_plugin, entity);
	
    }
}
