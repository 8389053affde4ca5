package garrovia.mob.param;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.inventory.ItemStack;

import garrovia.mob.MobData;

public class ParamEntity {
	/**
	 * Fait apparaître le type d'entité du mob au lieu donné et la renvoie, ou null quand ce type ne
	 * peut pas apparaître. Un item et une potion jetable apparaissent avec un stack par défaut que
	 * t: peut changer ensuite (ParamType).
	 */
	public static Entity set(Location location, MobData mobData) {
		EntityType entityType = mobData.getEntityType();
		World world = location.getWorld();

		if (entityType == EntityType.DROPPED_ITEM)
			return world.dropItem(location, new ItemStack(Material.STONE));
		if (entityType == EntityType.SPLASH_POTION)
			return world.spawn(location, ThrownPotion.class);
		if (!entityType.isSpawnable())
			return null;
		return world.spawnEntity(location, entityType);
	}
}
