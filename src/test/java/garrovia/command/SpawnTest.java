package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Cow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

/**
 * Checks uspawn, whose key:value arguments shape each mob, with each o: starting a new one: name,
 * health, kit, effects, count, spread, exp, horse options, leash, velocity and baby. Keys it
 * cannot read are quoted back in a reply while the rest still spawns, and the console must give a
 * point to spawn at.
 */
class SpawnTest extends ServerTest {
	@Test
	void spawnAppliesEveryMobAndGroupKey() {
		steve.getEquipment().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		run(steve, "ukit set k1");
		// The zombies get name, health 40, kit k1, effect 1:2, count 3, spread 5 and exp 50; a
		// full success sends no reply.
		assertEquals(List.of(), run(steve, "uspawn o:zombie n:&cBob l:40 k:k1 e:1:2 q:3 r:5 x:50"));
		List<Zombie> zombies = world.getEntitiesByClass(Zombie.class);
		assertEquals(3, zombies.size());
		for (Zombie zombie : zombies) {
			// r: picks a block centre at most 4.5 blocks away on each axis
			assertTrue(Math.abs(zombie.getLocation().getX()) < 5 && Math.abs(zombie.getLocation().getZ()) < 5, zombie.getLocation() + "");
			assertEquals("§cBob", zombie.getCustomName());
			assertEquals(40, zombie.getMaxHealth());
			assertEquals(40, zombie.getHealth());
			assertEquals(Material.DIAMOND_HELMET, zombie.getEquipment().getHelmet().getType());
			// e:1:2 gives SPEED at amplifier 1, so the second number is stored one lower, with a
			// duration of Integer.MAX_VALUE.
			assertEquals(List.of(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1)), List.copyOf(zombie.getActivePotionEffects()));
			// x:50 is the exp each zombie drops when killed.
			assertEquals(50, server.kill(zombie).getDroppedExp());
		}
	}

	@Test
	void horseCarriesTheMobBeforeIt() {
		// The horse is tamed, takes color index 2 and style index 3, and the zombie spawned before
		// it rides it.
		run(steve, "uspawn o:zombie o:horse m:1 c:2 s:3");
		Horse horse = world.getEntitiesByClass(Horse.class).get(0);
		assertTrue(horse.isTamed());
		assertEquals(Horse.Color.values()[2], horse.getColor());
		assertEquals(Horse.Style.values()[3], horse.getStyle());
		assertSame(world.getEntitiesByClass(Zombie.class).get(0), horse.getPassenger());
	}

	@Test
	void unreadableArgumentsAreReportedAndTheRestSpawns() {
		// Each unreadable argument is quoted in the reply, yet the cow still spawns.
		String reply = text(run(steve, "uspawn n:x o:nothing o:cow z:1 g:2 l:abc"));
		for (String bad : new String[] {"'n:x'", "'o:nothing'", "'z:1'", "'g:2'", "'l:abc'"})
			assertTrue(reply.contains(bad), bad);
		assertEquals(1, world.getEntitiesByClass(Cow.class).size());
		// The 2 entities are the cow and Steve.
		assertEquals(2, world.getEntities().size());
	}

	@Test
	void consoleNeedsAPoint() {
		CommandSender console = server.getConsoleSender();
		// Without p: the console is told to add a point, and nothing spawns.
		assertTrue(text(run(console, "uspawn o:cow")).contains("p:<point>"));
		assertTrue(world.getEntitiesByClass(Cow.class).isEmpty());
		run(steve, "upoint set spot 10 64 5");
		// The cow appears at the point's block centre 10.5, 5.5.
		assertEquals(List.of(), run(console, "uspawn o:cow p:spot"));
		Cow cow = world.getEntitiesByClass(Cow.class).get(0);
		assertEquals(10.5, cow.getLocation().getX());
		assertEquals(5.5, cow.getLocation().getZ());
	}

	@Test
	void groupRulesIndexNameRepeatedEffectLeashVelocityBaby() {
		// The cow is given by ordinal; e:1:1 and e:5:2 both apply, at amplifiers 0 and 1; u:0
		// leashes the cube to mob 0, the cow; b:1 and v:0:1:0 apply only to the zombie.
		assertEquals(List.of(), run(steve, "uspawn o:" + EntityType.COW.ordinal() + " e:1:1 e:5:2 o:LavaSlime u:0 o:zombie b:1 v:0:1:0"));
		Cow cow = world.getEntitiesByClass(Cow.class).get(0);
		MagmaCube cube = world.getEntitiesByClass(MagmaCube.class).get(0);
		Zombie zombie = world.getEntitiesByClass(Zombie.class).get(0);
		assertEquals(List.of(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 0),
				new PotionEffect(PotionEffectType.INCREASE_DAMAGE, Integer.MAX_VALUE, 1)), List.copyOf(cow.getActivePotionEffects()));
		assertSame(cow, cube.getLeashHolder());
		assertTrue(zombie.isBaby());
		assertEquals(new Vector(0, 1, 0), zombie.getVelocity());
		assertEquals(new Vector(), cow.getVelocity());
	}

	@Test
	void leashNamesAPositionEvenAfterAMobThatCannotSpawn() {
		// The player cannot spawn, which gives the one reply, yet it still takes position 0, so
		// u:1 names the cow.
		assertEquals(1, run(steve, "uspawn o:player o:cow o:zombie u:1").size());
		assertSame(world.getEntitiesByClass(Cow.class).get(0), world.getEntitiesByClass(Zombie.class).get(0).getLeashHolder());
	}

	@Test
	void instantThrownPotionIsNotExtended() {
		// t:5 on an instant potion gets no reply.
		assertEquals(List.of(), run(steve, "uspawn o:splash_potion t:5"));
		// The expected item is built from the same flag and the instant-heal damage value alone,
		// so t:5 adds nothing to the thrown potion.
		ItemStack splash = new ItemStack(Material.POTION, 1, (short) (0x4000 | PotionType.INSTANT_HEAL.getDamageValue()));
		assertEquals(splash, world.getEntitiesByClass(ThrownPotion.class).get(0).getItem());
	}
}
