package garrovia.mob.param;

import org.bukkit.DyeColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Wolf;

public class ParamColor {
	/**
	 * Couleur de la laine du mouton, du collier du loup (DyeColor, /ulist color) ou de la robe du
	 * cheval (Horse.Color, /ulist horsecolor). -1 tire une couleur au hasard, un index hors de la
	 * liste ne change rien. Renvoie toujours null.
	 */
	public static String set(Entity entity, Integer color) {
		if (entity instanceof Sheep) {
			DyeColor dyeColor = pick(DyeColor.values(), color);

			if (dyeColor != null)
				((Sheep) entity).setColor(dyeColor);
		} else if (entity instanceof Wolf) {
			DyeColor dyeColor = pick(DyeColor.values(), color);

			if (dyeColor != null)
				((Wolf) entity).setCollarColor(dyeColor);
		} else if (entity instanceof Horse) {
			Horse.Color horseColor = pick(Horse.Color.values(), color);

			if (horseColor != null)
				((Horse) entity).setColor(horseColor);
		}
		return null;
	}

	/* l'élément d'index value, un au hasard pour -1, null hors de la liste */
	private static <T> T pick(T[] list, Integer value) {
		if (value == -1)
			return list[(int) (Math.random() * list.length)];
		if (value >= 0 && value < list.length)
			return list[value];
		return null;
	}
}
