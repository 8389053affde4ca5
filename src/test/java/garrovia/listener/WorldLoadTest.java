/*
 * Checks that points and zones are tied to their world: after restart() they are not listed until
 * that world loads again, and then teleports and fills reach it.
 */
package garrovia.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class WorldLoadTest extends ServerTest {
	@Test
	void loadingAWorldBringsBackItsPointsAndZones() {
		World w2 = server.loadWorld("w2");
		steve.teleport(new Location(w2, 5, 70, 5));
		run(steve, "upoint set p2");
		steve.setItemInHand(new ItemStack(Material.WOOD_AXE));
		server.click(steve, Action.LEFT_CLICK_BLOCK, w2.getBlockAt(0, 60, 0));
		server.click(steve, Action.RIGHT_CLICK_BLOCK, w2.getBlockAt(1, 61, 1));
		run(steve, "uzone set z2");
		restart();
		// w2 is not loaded after restart(), so neither p2 nor z2 is listed.
		assertFalse(text(run(steve, "upoint list")).contains("p2"));
		assertFalse(text(run(steve, "uzone list")).contains("z2"));
		// loadWorld makes w2 again and fires WorldLoadEvent, which brings both back.
		w2 = server.loadWorld("w2");
		assertTrue(text(run(steve, "upoint list")).contains("p2"));
		run(steve, "upoint tp p2");
		assertEquals(new Location(w2, 5, 70, 5), steve.getLocation());
		// z2 spans 0,60,0 to 1,61,1 in w2, so filling it reaches 1,61,1 there.
		run(steve, "uzone set z2 stone");
		assertEquals(Material.STONE, w2.getBlockAt(1, 61, 1).getType());
	}
}
