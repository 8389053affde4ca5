/*
 * Checks that a player's inventory saved with uinv set is written to disk and can be loaded back
 * into a player or into the first container above them. It also covers drop, clear and del, and
 * the refusals for a bad name and for the console.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class InvTest extends ServerTest {
	/**
	 * Both stacks are only compared by equality, never changed, so the tests share them.
	 */
	private static final ItemStack DIAMONDS = new ItemStack(Material.DIAMOND, 5), STONE = new ItemStack(Material.STONE, 64);

	/** A chest at 0 y 0, above Steve. */
	private Inventory chest(int y) {
		// The block becomes a chest, and its inventory is taken from the block state, so items
		// added here are in the chest the command finds.
		Block block = world.getBlockAt(0, y, 0);
		block.setType(Material.CHEST);
		return ((Chest) block.getState()).getInventory();
	}

	@Test
	void savedInventorySurvivesRestartAndFillsPlayerAndChest() {
		steve.getInventory().addItem(DIAMONDS, STONE);
		// The name is stored lowercased, as the "loot ; " entry in the list after restart shows.
		assertEquals("inventaire modifier: Loot", text(run(steve, "uinv set Loot")));
		// Restarting loads a new server from the same data folder, so the saved inventory must
		// come from the file.
		restart();
		assertTrue(text(run(steve, "uinv list")).contains("loot ; "));
		steve.getInventory().addItem(new ItemStack(Material.DIRT));
		run(steve, "uinv get loot");
		assertEquals(DIAMONDS, steve.getInventory().getItem(0));
		assertEquals(STONE, steve.getInventory().getItem(1));

		// Steve stands at y 64; the chest at 66 is the first container above him and the one at 70
		// is higher.
		Inventory chest = chest(66), upper = chest(70);
		chest.addItem(new ItemStack(Material.DIRT));
		// replace overwrites the chest, so the dirt is gone and only 2 slots hold items.
		run(steve, "uinv replace loot");
		assertArrayEquals(new ItemStack[] {DIAMONDS, STONE, null}, java.util.Arrays.copyOf(chest.getContents(), 3));
		assertNull(upper.getItem(0), "only the first container above is used");
		// drop adds instead: diamonds stack to 10 in slot 0, but slot 1 already holds a full stack
		// of 64 stone, so the new stone goes to slot 2.
		run(steve, "uinv drop loot");
		assertEquals(new ItemStack(Material.DIAMOND, 10), chest.getItem(0));
		assertEquals(STONE, chest.getItem(2));
		run(steve, "uinv clear");
		assertNull(chest.getItem(0));

		// After del and a restart, the saved inventory is gone from the file too.
		run(steve, "uinv del loot");
		restart();
		assertFalse(text(run(steve, "uinv list")).contains("loot"));
	}

	@Test
	void badNameOrConsoleChangesNothing() {
		steve.getInventory().addItem(DIAMONDS);
		// A hyphen makes the name invalid, so nothing is saved.
		assertEquals("a-b n'est pas un nom d'inventaire valide!", text(run(steve, "uinv set a-b")));
		assertFalse(text(run(steve, "uinv list")).contains("a-b"));
		// clear needs a player, so the console gets a refusal.
		assertEquals("Vous ne pouvez pas effectuer cette action depuis la console", text(run(server.getConsoleSender(), "uinv clear")));
	}
}
