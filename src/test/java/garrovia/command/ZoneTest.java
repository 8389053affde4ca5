/*
 * Checks the uzone command and the wooden-axe selection it relies on. Clicking blocks with the axe
 * sets the two corners, and "uzone set" with only a name saves the selected box. Set or replace
 * with a block list then rewrites blocks only inside that box. Block lists take names, material
 * indexes and a data value after a colon, and one bad entry makes the whole command change
 * nothing. Saved zones are kept across restart() until deleted.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class ZoneTest extends ServerTest {
	/** Selects 3,60,2 and 1,62,1 with the axe (a 3x3x2 box, corners in mixed order) and saves it as z1. */
	private void zone() {
		steve.setItemInHand(new ItemStack(Material.WOOD_AXE));
		server.click(steve, Action.LEFT_CLICK_BLOCK, world.getBlockAt(3, 60, 2));
		server.click(steve, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(1, 62, 1));
		run(steve, "uzone set z1");
	}

	/**
	 * The box zone() selects: corners 3,60,2 and 1,62,1 give x 1 to 3, y 60 to 62 and z 1 to 2,
	 * that is 3 by 3 by 2, so 18 blocks.
	 */
	private static boolean inside(int x, int y, int z) {
		return x >= 1 && x <= 3 && y >= 60 && y <= 62 && z >= 1 && z <= 2;
	}

	private Block block(int x, int y, int z) {
		return world.getBlockAt(x, y, z);
	}

	@Test
	void axeSelectsCornersAndSetFillsExactlyTheZone() {
		steve.setItemInHand(new ItemStack(Material.WOOD_AXE));
		// The axe clicks are cancelled, so the clicked blocks are neither broken nor used.
		assertTrue(server.click(steve, Action.LEFT_CLICK_BLOCK, block(3, 60, 2)).isCancelled());
		assertTrue(server.click(steve, Action.RIGHT_CLICK_BLOCK, block(1, 62, 1)).isCancelled());
		String told = text(steve.getMessages());
		assertTrue(told.contains("Point 1: 3, 60, 2") && told.contains("Point 2: 1, 62, 1"), told);
		assertTrue(text(run(steve, "uzone set z1")).contains("z1"));
		// Index 1 is STONE in Material's order, which the loop below expects inside the box.
		run(steve, "uzone set z1 1");
		// The loop reaches one block past each face of the box, so it also proves nothing outside
		// was filled.
		for (int x = 0; x <= 4; x++)
			for (int y = 59; y <= 63; y++)
				for (int z = 0; z <= 3; z++)
					assertEquals(inside(x, y, z) ? Material.STONE : Material.AIR, block(x, y, z).getType(), x + "," + y + "," + z);
		String info = text(run(steve, "uzone info z1"));
		assertTrue(info.contains("Size: 3x3x2") && info.contains("Volume: 18"), info);
	}

	@Test
	void selectionNeedsTheAxeAndBothCorners() {
		// With no corner chosen, set refuses.
		assertTrue(text(run(steve, "uzone set z1")).contains("selectionné une zone"));
		// Without the axe a click is left alone.
		assertFalse(server.click(steve, Action.LEFT_CLICK_BLOCK, block(3, 60, 2)).isCancelled());
		steve.setItemInHand(new ItemStack(Material.WOOD_AXE));
		// With the axe, a click in the air picks no corner.
		assertFalse(server.click(steve, Action.LEFT_CLICK_AIR, null).isCancelled());
		server.click(steve, Action.LEFT_CLICK_BLOCK, block(3, 60, 2));
		// One corner alone is not a valid zone either, and the list then ends on its "---" line
		// with no entry.
		assertTrue(text(run(steve, "uzone set z1")).contains("zone valide"));
		assertTrue(text(run(steve, "uzone list")).trim().endsWith("---"));
	}

	@Test
	void replaceChangesOnlyMatchingBlocks() {
		zone();
		// Every block of the box is now stone; the next lines put white wool, red wool (data 14)
		// and air inside, and red wool just outside at x 4.
		run(steve, "uzone set z1 stone");
		block(1, 60, 1).setType(Material.WOOL);
		block(2, 61, 1).setType(Material.WOOL);
		block(2, 61, 1).setData((byte) 14);
		block(2, 60, 2).setType(Material.AIR);
		block(4, 60, 1).setType(Material.WOOL);
		block(4, 60, 1).setData((byte) 14);
		// Only the block whose type and data both match wool:14 turns to dirt; white wool (data 0)
		// and stone stay.
		run(steve, "uzone replace z1 wool:14 dirt");
		assertEquals(Material.DIRT, block(2, 61, 1).getType());
		assertEquals(Material.WOOL, block(1, 60, 1).getType());
		assertEquals(Material.STONE, block(3, 62, 2).getType());
		// With a single list every non-air block of the box becomes glass, air stays air and the
		// wool outside the box is untouched.
		run(steve, "uzone replace z1 glass");
		assertEquals(Material.GLASS, block(1, 60, 1).getType());
		assertEquals(Material.GLASS, block(2, 61, 1).getType());
		assertEquals(Material.GLASS, block(3, 62, 2).getType());
		assertEquals(Material.AIR, block(2, 60, 2).getType());
		assertEquals(Material.WOOL, block(4, 60, 1).getType());
	}

	@Test
	void blockListsReadNamesIndexesAndDataAndRejectAnyBadEntry() {
		zone();
		// A material index works as well as a name.
		run(steve, "uzone set z1 " + Material.HAY_BLOCK.ordinal());
		assertEquals(Material.HAY_BLOCK, block(1, 60, 1).getType());
		run(steve, "uzone set z1 wool:14");
		assertEquals(Material.WOOL, block(3, 62, 2).getType());
		assertEquals(14, block(3, 62, 2).getData());
		// Each list fails in its own way: an unknown name, diamond (an item, not a block), a
		// non-numeric data and two data parts.
		for (String bad : new String[] {"stone,nope", "stone,diamond", "stone:x", "stone:1:2"}) {
			run(steve, "uzone set z1 " + bad);
			run(steve, "uzone replace z1 " + bad);
			// Each bad list must leave the box red wool even though its first entry, stone, is
			// valid.
			assertEquals(Material.WOOL, block(1, 60, 1).getType(), bad);
			assertEquals(Material.WOOL, block(3, 62, 2).getType(), bad);
		}
	}

	@Test
	void zonesAreListedDeletedAndKeptAcrossRestart() {
		zone();
		// The saved zone outlives the restart.
		restart();
		assertTrue(text(run(steve, "uzone list")).contains("z1"));
		assertTrue(text(run(steve, "uzone info z1")).contains("Volume: 18"));
		assertTrue(text(run(steve, "uzone del z1")).contains("z1"));
		assertFalse(text(run(steve, "uzone list")).contains("z1"));
		// The deletion outlives a restart too.
		restart();
		assertFalse(text(run(steve, "uzone list")).contains("z1"));
	}
}
