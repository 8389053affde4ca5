/*
 * Repeating sync task that sweeps the plugin's main entity list and, for each entity now dead,
 * removes it from the main, drop, invincible, damage-value and xp lists. Creating an instance
 * schedules it at once, so the constructor needs no separate start call.
 */
package garrovia.fonction;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

import garrovia.UltraToolMain;
import garrovia.list.ListEntity;
import garrovia.list.ListEntityDrop;
import garrovia.list.ListEntityValue;
import garrovia.list.ListEntityXp;

public class UpdateEntity implements Runnable{
	/**
	 * Kept so run can reach the plugin's shared lists each tick.
	 */
	UltraToolMain m_plugin;
	public UpdateEntity(UltraToolMain plugin){
		PluginConfig pluginConfig = plugin.getPluginConfig();
		m_plugin = plugin;
	    // The first run has no delay, and the period is the configured update time in server
	    // ticks: a value of 20 runs the sweep once every 20 ticks.
	    plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, this, 0, pluginConfig.getUpdateTime().intValue());
	}
	
 	@Override
 	public void run() {
 	    ListEntity listEntity = m_plugin.getListEntity();
 	    // size() would prune the dead ones first, and going backwards keeps the removals from
 	    // shifting the entities still to check.
 	    int nbEntity = listEntity.sizeWithDead();
 	    for(int i=nbEntity-1; i>=0; i--){
 	    	if(listEntity.get(i).isDead() ){
 	    		// Fetched before removal because removing it shifts the later indices.
 	    		Entity entity = listEntity.get(i);
 	    		ListEntityDrop listEntityDrop = m_plugin.getListEntityDrop();
 	    		ListEntity listEntityInvincible = m_plugin.getListEntityInvincible();
 	    		ListEntityValue listEntityValueDamage = m_plugin.getListEntityValueDamage();
 	    		ListEntityXp listEntityXp = m_plugin.getListEntityXp();
 	    		listEntity.remove(entity);
 	    		listEntityDrop.remove(entity);
 	    		listEntityInvincible.remove(entity);
 	    		listEntityValueDamage.remove(entity);
 	    		if(entity instanceof LivingEntity) listEntityXp.remove((LivingEntity)entity);
 	    	}
 	    }
 	}
}
