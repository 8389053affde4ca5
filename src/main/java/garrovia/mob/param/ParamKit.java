package garrovia.mob.param;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

import garrovia.UltraToolMain;

public class ParamKit {
	/**
	 * Met les cinq emplacements du kit (0 casque, 1 plastron, 2 jambières, 3 bottes, 4 main, comme
	 * /ukit). Un emplacement null laisse celui de l'entité tel quel. Renvoie toujours null.
	 */
	public static String set(UltraToolMain plugin, LivingEntity livingEntity, ItemStack[] equipment) {
		EntityEquipment entityEquipment = livingEntity.getEquipment();

		if (equipment[0] != null)
			entityEquipment.setHelmet(equipment[0]);
		if (equipment[1] != null)
			entityEquipment.setChestplate(equipment[1]);
		if (equipment[2] != null)
			entityEquipment.setLeggings(equipment[2]);
		if (equipment[3] != null)
			entityEquipment.setBoots(equipment[3]);
		if (equipment[4] != null)
			entityEquipment.setItemInHand(equipment[4]);
		return null;
	}
}
