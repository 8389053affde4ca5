package garrovia.mob;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Tameable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

import garrovia.UltraToolMain;
import garrovia.mob.param.ParamBaby;
import garrovia.mob.param.ParamColor;
import garrovia.mob.param.ParamEntity;
import garrovia.mob.param.ParamKit;
import garrovia.mob.param.ParamName;
import garrovia.mob.param.ParamPower;
import garrovia.mob.param.ParamStyle;
import garrovia.mob.param.ParamType;

public class SpawnMob {
    /* Execute le spawnage des entiters puis renvoie true */
    public static boolean spawn(UltraToolMain plugin,GroupMobData groupMobData,List<String> errorLog) {
	Location spawnLocation=groupMobData.getSpawnLocation();
	List<MobData> listMobData=groupMobData.getListMobData();
	Vector velocity=groupMobData.getVelocity();
	Integer quantiter=groupMobData.getQuantity();
	Integer rayon=groupMobData.getRadius();
	Integer xp=groupMobData.getXp();
	// A null quantity means one pass. Zero or a negative value spawns nothing.
	if(quantiter==null) {
	    quantiter=1;
	}
	
	//effectue une répétition pour la quantiter de pile d'entiter qu'il y aura de spawné.
	for(int i=0;i<quantiter;i++){	    
	    Entity lastEntity=null;
	    List<LivingEntity> listNewEntityXp=new ArrayList<LivingEntity>();
	    List<Entity> listNewEntity=new ArrayList<Entity>();
	    // List order matters. Each new entity carries the previous one as passenger, and only the
	    // last one gets the velocity.
	    for(int mobId=0;mobId<listMobData.size();mobId++){
		listNewEntity.add(null);
		//=======Calcule si le spawn de l'entiter peut avec lieux=======//
		Location spawnMob=spawnLocation.clone();
		boolean spawnError=false;
		/* Le joueurs à spécifier le rayon */
		if(rayon!=null){
		    // The distance is uniform in [0, rayon), so spawns gather toward the centre. The block
		    // is not checked when rayon is null.
		    double distance=Math.random()*rayon;
		    double degree=Math.random()*Math.PI*2;
		    double posx=distance*Math.cos(degree);
		    double posz=distance*Math.sin(degree);
		    //le centrage des x et z sur le block.
		    spawnMob.setX((int)(spawnLocation.getX()+posx)+0.5);
		    spawnMob.setY(spawnLocation.getY());
		    spawnMob.setZ((int)(spawnLocation.getZ()+posz)+0.5);
		    // A mob whose chosen block isn't air is skipped, not retried.
		    if(!spawnMob.getBlock().getType().equals(Material.AIR)) {
			spawnError=true;
		    }
	    	}
		
		//===========spawn l'entiter correspondant au mod +data============//
		if(!spawnError){
		    Collection<PotionEffect> collectionPotionEffect=listMobData.get(mobId).getCollectionPotion();
		    ItemStack[] inventory=listMobData.get(mobId).getInventory();
		    ItemStack[] equipment=listMobData.get(mobId).getEquipment();
		    
		    Player player=listMobData.get(mobId).getPlayer();
		    EntityType entityType=listMobData.get(mobId).getEntityType();
		    Double life=listMobData.get(mobId).getLife();
		    Double damage=listMobData.get(mobId).getDamage();
		    String name=listMobData.get(mobId).getName();
		    Integer type=listMobData.get(mobId).getType();
		    Integer style=listMobData.get(mobId).getStyle();
		    Integer color=listMobData.get(mobId).getColor();
		    Integer power=listMobData.get(mobId).getPower();
		    Integer fire=listMobData.get(mobId).getFire();
		    Boolean isFriend=listMobData.get(mobId).isFriend();
		    Boolean isInvincible=listMobData.get(mobId).isInvincible();
		    Boolean isPassive=listMobData.get(mobId).isPassive();
		    Byte isBaby=listMobData.get(mobId).isBaby();
		    boolean havePassenger=listMobData.get(mobId).havePassenger();
		    
		    Entity entity=null;
		    /* spawn de l'entité */
		    if(entityType!=null){
			//==========créer l'entîter================//
			entity=ParamEntity.set(spawnMob, listMobData.get(mobId));
			if(entity==null) {	
			    errorLog.add("L'entité "+mobId+" n'a pas pue spawn");
			}
		    }else if(player!=null) {
			//==========téléport le player================//
			entity=player;
			// A player is moved rather than created. They are dismounted and their passengers
			// ejected first, and teleported only if the config allows it.
			Entity vehicle=entity.getVehicle();
			if(vehicle!=null) { // sort de l'equitation
			    vehicle.eject();
			}
			entity.eject(); // sort de l'equitation
			if(plugin.getPluginConfig().getSpawnPlayerTeleport()) { //si la config authorise le téleport
			    entity.teleport(spawnMob);
			}
		    }
		    
		    //==========param expendable================//
		    if(entity!=null){
			// A skipped mob stays null in this list, so positions match listMobData.
			listNewEntity.set(mobId,entity);		    
			//monte sur l'entity dernierement spawn
			if(lastEntity!=null) {
			    if(havePassenger){
				// The horse is tamed so that it accepts the rider.
				if(entity instanceof Horse) {
				    Horse horse=(Horse)entity;
				    horse.setTamed(true);
				}
				// The previous entity rides the new one, so the first mob ends on top of the
				// stack.
				entity.setPassenger(lastEntity);
			    }
			}
			if(velocity!=null&&mobId==listMobData.size()-1) {
			    entity.setVelocity(velocity);
			}
			lastEntity=entity;
			// Registering the entity here lets the death handler apply the loot and XP config to
			// it.
			plugin.getListEntity().add(entity);
			
			//enlever le pourfeuilleur
			if(entity instanceof LivingEntity) {
			    LivingEntity livingEntity=(LivingEntity)entity;
			    // Stops the entity from picking items up, so its drops are only what is set here.
			    livingEntity.setCanPickupItems(false);
			    //modifier l'xp drop du mob
			    if(xp!=null){
				listNewEntityXp.add(livingEntity);
			    }
			    //modifier le kit
			    if(equipment!=null) {
	    			ParamKit.set(plugin, livingEntity, equipment);
			    }
			    //modifier les effets de potions
			    if(collectionPotionEffect!=null) {
				livingEntity.addPotionEffects(collectionPotionEffect);
			    }
			}
			//modifier le nom
			if(name!=null) {
			    ParamName.set(plugin, entity, name);
			}
			//modifier le type (golem,zombi,chat,chevrale,...)
			if(type!=null) {
			    ParamType.set(entity, type);
			}
			//modifier le style (cheval,rabbi)
			if(style!=null) {
			    ParamStyle.set(entity, style);
			}
			//modifier la couleur
			if(color!=null) {
			    ParamColor.set(entity, color);
			}
			//modiier le pouvoir
			if(power!=null) {
			    ParamPower.set(entity, power);
			}
			//modifier le feu
			if(fire!=null&&fire>0) {
			    entity.setFireTicks(fire);
			}
			//modifier les damage
			if(damage!=null) {
			    plugin.getListEntityValueDamage().addEntityValue(entity, damage);
			}
			//modifier le drop
			if(inventory!=null) {
			    // The inventory becomes death drops and is also placed in the entity's own
			    // inventory when it has one. A horse needs a chest for that.
			    plugin.getListEntityDrop().add(entity, inventory);
			    /* Si l'entité possède un inventaire */
			    if(entity instanceof InventoryHolder) {
				/* l'autorise à pouvoir posséder un inventaire */
				if(entity instanceof Horse) {
				    Horse horse=(Horse)entity;
				    horse.setCarryingChest(true);
				}
				InventoryHolder entityInventoryHolder=(InventoryHolder)entity;
				Inventory entityInventory=entityInventoryHolder.getInventory();
				for(int invId=0;invId<inventory.length;invId++) {
				    entityInventory.addItem(inventory[invId]);
				}
			    }
			}
			//modifier l'invicibility
			if(isInvincible!=null&&isInvincible) {
			    plugin.getListEntityInvincible().add(entity);
			}
			//modifier le isPassive
			if(isPassive!=null&&isPassive) {
			    plugin.getListEntityPassive().add(entity);
			}
			//modifier le isFriend
			if(isFriend!=null&&entity instanceof Tameable) {
			    Tameable tame=(Tameable)entity;
			    tame.setTamed(isFriend);
			}
			//modifier l'état bébé
			if(isBaby!=null) {
			    ParamBaby.set(entity, isBaby);
			}
			//definir la vie
			if(entity instanceof Damageable) {
			    Damageable damageable=(Damageable)entity;
			    if(life!=null) {
				/* arrondit la vie à un multiple de 0.015625 */
				life=life-life%0.015625;
				if(life>0) {
				    damageable.setMaxHealth(life);
				    damageable.setHealth(damageable.getMaxHealth());
				}
			    }
			}
		    }
		}
	    }
	    /* operations effectué apres la création des entiters */
	    //attache les jeu de laisse les uns avec les autres (on fait la liaison une fois que toute les entiters sont créer, car elle peuvent être lier généré sur d'autres entiters non créer)
	    for(int mobId=0;mobId<listNewEntity.size();mobId++) {
		    Integer entityLeadId=listMobData.get(mobId).getEntityLead();
		    if(entityLeadId != null){
			Entity entity=listNewEntity.get(mobId);
			if(entity instanceof LivingEntity) {
			    LivingEntity livingEntity=(LivingEntity)entity;
			    if(entityLeadId>=0&&entityLeadId<listNewEntity.size()) { //véfifie sa position est valide
				livingEntity.setLeashHolder(listNewEntity.get(entityLeadId));
			    }
			}
		    }
	    }
	    //modifier l'xp drop du mob
	    if(xp!=null){
		// XP is registered once per pass for every living entity it made.
		plugin.getListEntityXp().addLiving(listNewEntityXp, xp);
	    }
	}
	return true;
    }
}
