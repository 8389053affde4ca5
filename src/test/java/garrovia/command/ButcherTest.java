/*
 * Checks how ubutcher picks what to remove: by distance from the sender or from a named point,
 * optionally only living entities, never players.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class ButcherTest extends ServerTest {
	/**
	 * Entities sit on the x axis at y 64, the same height as Steve at 0 64 0, so x is their
	 * distance from him.
	 */
	private Entity spawn(double x, EntityType type) {
		return world.spawnEntity(new Location(world, x, 64, 0), type);
	}

	private Entity drop(double x) {
		return world.dropItem(new Location(world, x, 64, 0), new ItemStack(Material.STONE));
	}

	@Test
	void butcherRemovesNonPlayersStrictlyInsideTheRadius() {
		// With radius 5, the item at 1 and the pig at 3 are inside, while the cow at 5 is on the
		// edge, which the test treats as outside.
		Entity pig = spawn(3, EntityType.PIG), cow = spawn(5, EntityType.COW), item = drop(1);
		Player alex = server.join("Alex", 1, 64, 0);
		run(steve, "ubutcher 5");
		assertTrue(pig.isDead() && item.isDead());
		assertFalse(cow.isDead(), "an entity at exactly the radius stays");
		assertTrue(world.getPlayers().contains(alex) && world.getPlayers().contains(steve));
		// A radius that is not a number gives only the syntax error reply and removes nothing, as
		// the next check on the cow shows.
		assertEquals("Erreur de syntaxe! Faite: /ubutcher", text(run(steve, "ubutcher abc")));
		assertFalse(cow.isDead());
	}

	@Test
	void livingSparesOtherEntitiesAndAPointCentresTheRadius() {
		Entity pig = spawn(2, EntityType.PIG), item = drop(1), far = spawn(100, EntityType.COW);
		// living with radius 10 takes the pig at 2 but leaves the dropped item at 1.
		run(steve, "ubutcher living 10");
		assertTrue(pig.isDead());
		assertFalse(item.isDead() || far.isDead());
		run(steve, "upoint set far 100 64 0");
		// The cow at 100 is 0 blocks from point far, so radius 2 reaches it, while the item at 1
		// is 99 blocks from that point.
		run(steve, "ubutcher entity far 2");
		assertTrue(far.isDead());
		assertFalse(item.isDead(), "the radius is around the point, not the sender");
	}
}
