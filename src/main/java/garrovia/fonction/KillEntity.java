/*
 * Drops one entity from every tracking list the plugin keeps: the main list, the invincible,
 * passive, drop and damage-value lists, and the xp list.
 */
package garrovia.fonction;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

import garrovia.UltraToolMain;
import garrovia.list.ListEntity;
import garrovia.list.ListEntityDrop;
import garrovia.list.ListEntityValue;
import garrovia.list.ListEntityXp;

public class KillEntity {
	
	public static void process(UltraToolMain plugin, Entity entity){
		// verifie que l'entity existe encore
		ListEntity listEntity = plugin.getListEntity();
		// Untracked entities return here, so the other lists are left untouched for them.
		if(! listEntity.contains(entity)) return;
		// recupere les listes 
		ListEntity listEntityInvincible = plugin.getListEntityInvincible();
		ListEntity listEntityPassive = plugin.getListEntityPassive();
		ListEntityDrop listEntityDrop = plugin.getListEntityDrop();
		ListEntityValue listEntityValue = plugin.getListEntityValueDamage();
		ListEntityXp listEntityXp = plugin.getListEntityXp();
		// supprime de la liste
		listEntity.remove(entity);
		if(listEntityInvincible.contains(entity)) listEntityInvincible.remove(entity);
		if(listEntityPassive.contains(entity)) listEntityPassive.remove(entity);
		if(listEntityDrop.contains(entity)) listEntityDrop.remove(entity);
		if(listEntityValue.contains(entity)) listEntityValue.remove(entity);
		// The xp list is keyed by LivingEntity, so only living entities are removed from it.
		if(entity instanceof LivingEntity) listEntityXp.remove((LivingEntity)entity);
	}
}
