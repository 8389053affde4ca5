/*
 * Checks upoint: points are saved at block centres with optional yaw and pitch, survive restart,
 * and can be copied, moved, deleted and used to teleport. It also checks explosion, effect and
 * setblock at a point, reading the server's output log for the first two.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class PointTest extends ServerTest {
	@Test
	void pointSetStoresTheBlockCentreAndSurvivesRestart() {
		// Coordinates 10 64 5 are stored as the block centre 10.5 64 5.5, and P is listed as p.
		run(steve, "upoint set P 10 64 5");
		// The two extra numbers become yaw 90 and pitch 45.
		run(steve, "upoint set q 1 2 3 90 45");
		restart();
		assertTrue(text(run(steve, "upoint list")).contains("p ; "));
		run(steve, "upoint tp p");
		assertEquals(new Location(world, 10.5, 64, 5.5), steve.getLocation());
		run(steve, "upoint tp q");
		assertEquals(new Location(world, 1.5, 2, 3.5, 90, 45), steve.getLocation());

		// twin copies p's location, so moving p later leaves twin at 10.5 64 5.5.
		run(steve, "upoint set twin p");
		// Moving by 1 0 -2 turns 10.5 64 5.5 into 11.5 64 3.5.
		run(steve, "upoint move p 1 0 -2");
		// From the console the player name comes after the point name.
		run(server.getConsoleSender(), "upoint tp p Steve");
		assertEquals(new Location(world, 11.5, 64, 3.5), steve.getLocation());
		run(steve, "upoint tp twin");
		assertEquals(new Location(world, 10.5, 64, 5.5), steve.getLocation());
		// A command block at 20 64 20 stores the centre of the block above it, 20.5 65 20.5.
		run(server.commandBlock(world.getBlockAt(20, 64, 20)), "upoint set cb");
		run(steve, "upoint tp cb");
		assertEquals(new Location(world, 20.5, 65, 20.5), steve.getLocation());

		// Deleting p after a restart leaves twin untouched.
		run(steve, "upoint del p");
		restart();
		assertFalse(text(run(steve, "upoint list")).contains("p ; "));
		run(steve, "upoint tp twin");
		assertEquals(new Location(world, 10.5, 64, 5.5), steve.getLocation());
		assertEquals("a-b n'est pas un nom de point valide!", text(run(steve, "upoint set a-b")));
	}

	@Test
	void explosionEffectAndSetblockActAtThePoint() {
		run(steve, "upoint set p 10 64 5");
		run(steve, "upoint explosion p 3");
		// The effect is given by its ordinal, then data 4 and radius 16, as the log line below
		// shows.
		run(steve, "upoint effect p " + org.bukkit.Effect.SMOKE.ordinal() + " 4 16");
		assertTrue(server.getOutput().contains("[explosion] at world 10.5,64.0,5.5 power 3.0"));
		assertTrue(server.getOutput().contains("[effect] SMOKE at world 10.5,64.0,5.5 data 4 radius 16"));

		Block block = world.getBlockAt(10, 64, 5);
		// setblock accepts a name, a name with :data, or a material ordinal.
		run(steve, "upoint setblock p stone");
		assertEquals(Material.STONE, block.getType());
		run(steve, "upoint setblock p wool:14");
		assertEquals(Material.WOOL, block.getType());
		assertEquals(14, block.getData());
		run(steve, "upoint setblock p " + Material.GLASS.ordinal());
		assertEquals(Material.GLASS, block.getType());
		// Each of these inputs is rejected and leaves the glass block in place.
		for (String invalid : new String[] {"stone,nope", "diamond", "wool:x"}) {
			run(steve, "upoint setblock p " + invalid);
			assertEquals(Material.GLASS, block.getType(), invalid);
		}
		// A comma list places one of its entries, so either result is accepted.
		run(steve, "upoint setblock p wool:14,stone");
		assertTrue(block.getType() == Material.WOOL && block.getData() == 14 || block.getType() == Material.STONE);
	}
}
