/*
 * Replaces a spawner's output with a custom group spawn. When a creature comes from a mob spawner,
 * a box around the spawn point is searched for spawner blocks standing on a command block. The
 * text of that command block has its variables replaced and is split on spaces. It is then parsed
 * into a GroupMobData placed at the spawn point, and SpawnMob.spawn creates the group while the
 * vanilla spawn is cancelled.
 */
package garrovia.listener;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CommandBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

import garrovia.UltraToolMain;
import garrovia.mob.GroupMobData;
import garrovia.mob.SpawnMob;

public class EventSpawnEntity implements Listener {
    /* donnée */
    UltraToolMain m_plugin;
    /* constructeur */
    public EventSpawnEntity(UltraToolMain plugin) {
	m_plugin=plugin;
    }
    @EventHandler
    public void onSpawn(CreatureSpawnEvent creatureSpawn) {
	CreatureSpawnEvent.SpawnReason reason=creatureSpawn.getSpawnReason();
	if(reason.equals(CreatureSpawnEvent.SpawnReason.SPAWNER)){
	    //test toute l'area alentours et sans interrogation
	    Location spawnLocation=creatureSpawn.getLocation();
	    // Offsets run from -10 to 9 horizontally and from -4 to 3 vertically, a 20 by 8 by 20 box.
	    for(int x=-10;x<10;x++){
		for(int y=-4;y<4;y++){
		    for(int z=-10;z<10;z++){
			Block block=spawnLocation.clone().add(x, y, z).getBlock();
			// Each spawner sitting on a command block inside the box triggers its own group spawn,
			// so several such spawners near one spawn point all fire.
			if(block.getType().equals(Material.MOB_SPAWNER)) {
			    Block blockBottom=spawnLocation.clone().add(x,y-1,z).getBlock();
			    if(blockBottom.getType().equals(Material.COMMAND)){
				creatureSpawn.setCancelled(true);
				CommandBlock commandBlock=(CommandBlock)blockBottom.getState();
				String command=commandBlock.getCommand();
				command=m_plugin.getProcessingVar().replace(command);
				/* processing la commande de spawn */
				GroupMobData groupMobData=new GroupMobData();
				groupMobData.setSpawnLocation(spawnLocation);
				groupMobData.processing(m_plugin, command.split(" "));
				SpawnMob.spawn(m_plugin, groupMobData,new ArrayList<String>());
			    }
			}
		    }
		}
	    }
	}
    } 
}
