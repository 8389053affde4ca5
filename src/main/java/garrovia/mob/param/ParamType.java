/*
 * Applies one type-like setting to an entity, chosen by which instanceof test it passes first.
 * Zombies, pig zombies, sheep, pigs, creepers and iron golems take a flag. Skeletons, ocelots,
 * horses, villagers, endermen, items and thrown potions take an index into an enum's values. A
 * value of -1 picks at random, and an out-of-range index leaves the entity unchanged. The method
 * always returns null.
 */
package garrovia.mob.param;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Item;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class ParamType {
	@SuppressWarnings("deprecation")
	public static String set(Entity entity, Integer type) {
		if (entity instanceof Zombie) {
			Zombie zombie = (Zombie) entity;

			if (type == -1) {
				Random rand = new Random();
				// Random.nextBoolean gives each state about half the time.
				zombie.setVillager(rand.nextBoolean());
			} else
				zombie.setVillager(type == 1);
		} else if (entity instanceof Skeleton) {
			Skeleton skeleton = (Skeleton) entity;
			Skeleton.SkeletonType[] skeletonType = Skeleton.SkeletonType.values();
			int aleat;

			if (type == -1) {
				// (int) (Math.random() * length) yields 0 to length-1. With 3 types, values in
				// [0,3) truncate to 0, 1 or 2.
				aleat = (int) (Math.random() * skeletonType.length);
				skeleton.setSkeletonType(skeletonType[aleat]);
			} else if (type >= 0 && type < skeletonType.length)
				skeleton.setSkeletonType(skeletonType[type]);
		} else if (entity instanceof PigZombie) {
			PigZombie pigZombie = (PigZombie) entity;

			if (type == -1) {
				Random rand = new Random();
				pigZombie.setVillager(rand.nextBoolean());
			} else
				pigZombie.setVillager(type == 1);
		} else if (entity instanceof Sheep) {
			Sheep sheep = (Sheep) entity;

			// Unlike the other flag branches, only 0 and 1 change the sheep, and any other value
			// leaves it as is.
			if (type == -1) {
				Random rand = new Random();
				sheep.setSheared(rand.nextBoolean());
			} else if (type == 0)
				sheep.setSheared(false);
			else if (type == 1)
				sheep.setSheared(true);
		} else if (entity instanceof Pig) {
			Pig pig = (Pig) entity;

			if (type == -1) {
				Random rand = new Random();
				pig.setSaddle(rand.nextBoolean());
			} else
				pig.setSaddle(type == 1);
		} else if (entity instanceof Creeper) {
			Creeper creeper = (Creeper) entity;

			if (type == -1) {
				Random rand = new Random();
				creeper.setPowered(rand.nextBoolean());
			} else
				creeper.setPowered(type == 1);
		} else if (entity instanceof Ocelot) {
			Ocelot ocelot = (Ocelot) entity;
			Ocelot.Type[] ocelotType = Ocelot.Type.values();

			if (type == -1) {
				int aleat = (int) (Math.random() * ocelotType.length);
				ocelot.setCatType(ocelotType[aleat]);
			} else if (type >= 0 && type < ocelotType.length)
				ocelot.setCatType(ocelotType[type]);
		} else if (entity instanceof Horse) {
			Horse horse = (Horse) entity;
			Horse.Variant[] horseVariant = Horse.Variant.values();
			int aleat;

			if (type == -1) {
				aleat = (int) (Math.random() * horseVariant.length);
				horse.setVariant(horseVariant[aleat]);
			} else if (type >= 0 && type < horseVariant.length)
				horse.setVariant(horseVariant[type]);
		} else if (entity instanceof Villager) {
			Villager villager = (Villager) entity;
			Villager.Profession[] listProfession = Villager.Profession.values();

			if (type == -1) {
				int aleat = (int) (Math.random() * listProfession.length);
				villager.setProfession(listProfession[aleat]);
			}
			// This range check is not chained with else, but -1 fails its type >= 0 test, so the
			// random profession is kept.
			if (type >= 0 && type < listProfession.length)
				villager.setProfession(listProfession[type]);
		} else if (entity instanceof Enderman) {
			Material[] listMaterial = Material.values();

			// A random material that is not a block leaves the carried material unchanged, and
			// there is no retry.
			if (type == -1) {
				int aleat = (int) (Math.random() * listMaterial.length);
				if (listMaterial[aleat].isBlock()) {
					MaterialData matData = listMaterial[aleat].getNewData((byte) 0);
					Enderman enderman = (Enderman) entity;
					enderman.setCarriedMaterial(matData);
				}
			} else if (type >= 0 && type < listMaterial.length && listMaterial[type].isBlock()) {
				MaterialData matData = listMaterial[type].getNewData((byte) 0);
				Enderman enderman = (Enderman) entity;
				enderman.setCarriedMaterial(matData);
			}
		} else if (entity instanceof IronGolem) {
			IronGolem ironGolem = (IronGolem) entity;

			if (type == -1) {
				Random rand = new Random();
				ironGolem.setPlayerCreated(rand.nextBoolean());
			} else
				ironGolem.setPlayerCreated(type == 1);
		} else if (entity instanceof Item) {
			Material[] material = Material.values();

			// Index 0 is excluded both for explicit values and for random picks.
			if ((type > 0 && type < material.length) || type == -1) {
				Item item = (Item) entity;
				ItemStack itemStack = item.getItemStack();

				if (type == -1) {
					// The random index covers 1 to length-1. With 5 materials, Math.random() * 4
					// truncates to 0..3, and adding 1 gives 1..4.
					int aleat = ((int) (Math.random() * (material.length - 1))) + 1;
					itemStack.setType(material[aleat]);
				} else
					itemStack.setType(material[type]);
				// The changed stack is written back to the entity with setItemStack.
				item.setItemStack(itemStack);
			}
		} else if (entity instanceof ThrownPotion) {
			PotionType[] listPotion = PotionType.values();

			if ((type > 0 && type < listPotion.length) || type == -1) {
				ThrownPotion potion = (ThrownPotion) entity;
				ItemStack itemStack = potion.getItem();
				// A level-1 potion whose type is chosen below; it is then applied onto the thrown
				// potion's item stack.
				Potion pot = new Potion(1);

				if (type == -1) {
					// Same scheme as for items, skipping index 0.
					int aleat = ((int) (Math.random() * (listPotion.length - 1))) + 1;
					pot.setType(listPotion[aleat]);
				} else
					pot.setType(listPotion[type]);
				// Every potion set here becomes a splash potion, with extended duration unless
				// the type is instant, which can't be extended.
				pot.setHasExtendedDuration(!pot.getType().isInstant());
				pot.setSplash(true);
				pot.apply(itemStack);
				// apply writes the potion's settings into the stack, which is then set back on the
				// thrown potion.
				potion.setItem(itemStack);
			}
		}
		return null;
	}
}
