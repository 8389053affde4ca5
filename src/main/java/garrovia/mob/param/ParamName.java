package garrovia.mob.param;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

import garrovia.UltraToolMain;

public class ParamName {
	/**
	 * Donne le nom (couleurs déjà converties en '§' par GroupMobData) et l'affiche en permanence.
	 * Seule une entité vivante porte un nom. Renvoie toujours null.
	 */
	public static String set(UltraToolMain plugin, Entity entity, String name) {
		if (entity instanceof LivingEntity) {
			LivingEntity livingEntity = (LivingEntity) entity;

			livingEntity.setCustomName(name);
			livingEntity.setCustomNameVisible(true);
		}
		return null;
	}
}
