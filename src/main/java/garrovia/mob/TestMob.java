/*
 * Checks whether enough entities matching a spawn description are already present. It reads the
 * group's location, quantity and radius and walks every entity in that location's world. An entity
 * is counted when it matches the first MobData on entity type, on custom name when one is given,
 * and on each non-null equipment slot. The test succeeds once the count reaches the quantity.
 */
package garrovia.mob;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

import garrovia.UltraToolMain;

public class TestMob {
    
    /* test si assez d'entités correspondant aux critères sont présentes */
    public static boolean test(UltraToolMain plugin,GroupMobData groupMobData) {
	Location spawnLocation=groupMobData.getSpawnLocation();
	List<MobData> listMobData=groupMobData.getListMobData();
	
	// Without a quantity, one match is enough. A radius of -1 skips the distance check, so the
	// whole world is searched.
	int quantiter=1;
	int radius=-1;
	World world=spawnLocation.getWorld();
	Integer dataQuantity=groupMobData.getQuantity();
	Integer dataRadius=groupMobData.getRadius();
	if(dataQuantity!=null) {
	    quantiter=dataQuantity;
	}
	if(dataRadius!=null) {
	    radius=dataRadius;
	}
	
	List<Entity> listEntity=spawnLocation.getWorld().getEntities();
	int entityCount=0;
	for(int i=0;i<listEntity.size();i++) {
	    // The distance must be strictly less than the radius, so an entity exactly 5 blocks away
	    // fails a radius of 5.
	    if(listEntity.get(i).getLocation().distance(spawnLocation)<radius||radius==-1) {
		if(world.equals(spawnLocation.getWorld())) {
		    // Only the first mob description is compared; later entries in the group play no part.
		    int mobId=0;

		    ItemStack[] equipment=listMobData.get(mobId).getEquipment();
		    EntityType entityType=listMobData.get(mobId).getEntityType();
		    //========name======//
		    String name=listMobData.get(mobId).getName();
		    Entity entity=null;
		    
		    // With no entity type given, entity stays null and nothing is counted, so the test
		    // fails unless the quantity is zero or less.
		    if(entityType!=null){
			if(listEntity.get(i).getType().equals(entityType)) {
			    entity=listEntity.get(i);
			}
		    }
		    if(entity!=null&&entity instanceof LivingEntity) {
			LivingEntity livingEntity=(LivingEntity)entity;
			if(name!=null && !name.equals(livingEntity.getCustomName())){
			    entity=null;
			}
			if(equipment!=null) {
			    EntityEquipment entityEquipment=livingEntity.getEquipment();
			    // Slots 0 to 4 are helmet, chestplate, leggings, boots and held item, so the array
			    // needs at least five elements. ItemStack.equals also compares the amount.
			    if(equipment[0]!=null&&!equipment[0].equals(entityEquipment.getHelmet())) {
				entity=null;
			    }
			    if(equipment[1]!=null&&!equipment[1].equals(entityEquipment.getChestplate())) {
				entity=null;
			    }
			    if(equipment[2]!=null&&!equipment[2].equals(entityEquipment.getLeggings())) {
				entity=null;
			    }
			    if(equipment[3]!=null&&!equipment[3].equals(entityEquipment.getBoots())) {
				entity=null;
			    }
			    if(equipment[4]!=null&&!equipment[4].equals(entityEquipment.getItemInHand())) {
				entity=null;
			    }
			}
		    }
		    if(entity!=null) {
			entityCount+=1;
		    }
		}
	    }
	}
	if(entityCount>=quantiter) {
	    return true;
	}
	return false;
    }
    
}
