package garrovia.mob.param;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Slime;

public class ParamPower {
	/**
	 * Taille du slime ou du magma cube (MagmaCube hérite de Slime): la valeur elle-même si elle est
	 * positive, -1 pour une taille du jeu au hasard (1, 2 ou 4). Renvoie toujours null.
	 */
	public static String set(Entity entity, Integer power) {
		if (entity instanceof Slime) {
			Slime slime = (Slime) entity;

			if (power == -1)
				slime.setSize(1 << (int) (Math.random() * 3));
			else if (power > 0)
				slime.setSize(power);
		}
		return null;
	}
}
