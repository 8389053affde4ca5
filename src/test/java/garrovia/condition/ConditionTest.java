/*
 * Checks the condition commands: ucode comparisons on variables set with ucode mov, uif counts of
 * entities within a radius of the sender or of a named point, and uif entityspe matches on spawned
 * entities. Typed by a player, the result comes back as a chat line. Run from a command block
 * there is no chat; the result instead powers what lies past a coal block (true) or a hay block
 * (false) beside it, for a time that depends on the part.
 */
package garrovia.condition;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Button;
import org.bukkit.material.Lever;
import org.bukkit.material.MaterialData;
import org.bukkit.material.PoweredRail;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class ConditionTest extends ServerTest {
	@Test
	void codeConditionsAnswerInChat() {
		run(steve, "ucode mov a 2");
		// a = 2 against 1, 2 and 3: each comparison has its own pattern
		String[][] expected = {{"ife", "FTF"}, {"ifi", "FFT"}, {"ifie", "FTT"}, {"ifs", "TFF"}, {"ifse", "TTF"}, {"ifd", "TFT"}};
		// Each pattern gives the result for b = 1, 2, 3 with a = 2, so "ifi" FFT is true only at 3
		// (a < b) and "ifd" TFT is false only at 2 (a differs from b).
		for (String[] condition : expected)
			for (int b = 1; b <= 3; b++)
				assertEquals("Condition Result: " + (condition[1].charAt(b - 1) == 'T'),
						text(run(steve, "ucode " + condition[0] + " a " + b)), condition[0] + " a " + b);
		// ifundef is true only for a variable never set.
		assertEquals("Condition Result: false", text(run(steve, "ucode ifundef a")));
		assertEquals("Condition Result: true", text(run(steve, "ucode ifundef zz")));
		// no answer unless both sides are numbers
		run(steve, "ucode mov s 'x'");
		// An unset name or a string on either side gives no reply at all, not false.
		assertEquals(List.of(), run(steve, "ucode ife a zz"));
		assertEquals(List.of(), run(steve, "ucode ife s s"));
	}

	@Test
	void uifCountsWhatEachKindNames() {
		// far is 100 blocks east of the player at 0,64,0.
		run(steve, "upoint set far 100 64 0");
		assertEquals("uif l:[0,64,0] r:5 = false", text(run(steve, "uif entity 5")), "the player is no entity");
		assertEquals("uif l:[0,64,0] r:1 = true", text(run(steve, "uif player 1")));
		// A player exactly 100 blocks from far is not counted and 101 counts: an entity must be
		// strictly closer than the radius.
		assertEquals("uif l:[100,64,0] r:100 = false", text(run(steve, "uif player far 100")));
		assertEquals("uif l:[100,64,0] r:101 = true", text(run(steve, "uif player far 101")));
		world.dropItem(new Location(world, 2, 64, 0), new ItemStack(Material.STONE));
		assertEquals("uif l:[0,64,0] r:3 = true", text(run(steve, "uif entity 3")));
		assertEquals("uif l:[0,64,0] r:2 = false", text(run(steve, "uif entity 2")), "closer than the radius");
		assertEquals("uif l:[0,64,0] r:3 = false", text(run(steve, "uif mob 3")), "an item is no mob");
		world.spawnEntity(new Location(world, 4, 64, 0), EntityType.ZOMBIE);
		assertEquals("uif l:[0,64,0] r:5 = true", text(run(steve, "uif mob 5")));
		// customentity counts only entities spawned by uspawn, so the zombie spawned directly is
		// left out.
		assertEquals("uif l:[0,64,0] r:5 = false", text(run(steve, "uif customentity 5")), "not spawned by the plug-in");
		run(steve, "uspawn o:pig p:far");
		assertEquals("uif l:[100,64,0] r:1 = true", text(run(steve, "uif customentity far 1")));
	}

	@Test
	void uifEntitySpecificMatchesTheKeys() {
		run(steve, "uspawn o:zombie n:&cBob q:3");
		assertEquals("uif entityspe = true", text(run(steve, "uif entityspe o:zombie n:&cBob q:3")));
		// q must match as well: q:4 fails where the spawn used q:3, and the name is compared with
		// its & code.
		assertEquals("uif entityspe = false", text(run(steve, "uif entityspe o:zombie n:&cBob q:4")));
		assertEquals("uif entityspe = false", text(run(steve, "uif entityspe o:zombie n:&cAl")));
		assertEquals("uif entityspe = false", text(run(steve, "uif entityspe o:pig")));
	}

	/**
	 * Reads the power of the part at height 64 through its MaterialData; anything that is not a
	 * lever or a button is taken as a powered rail.
	 */
	private boolean powered(int x, int z) {
		MaterialData data = world.getBlockAt(x, 64, z).getState().getData();
		if (data instanceof Lever) return ((Lever) data).isPowered();
		if (data instanceof Button) return ((Button) data).isPowered();
		return ((PoweredRail) data).isPowered();
	}

	private void place(int x, int z, Material type) {
		world.getBlockAt(x, 64, z).setType(type);
	}

	@Test
	void commandBlockPulsesThePartPastCoalOrHay() {
		// The command block at 10,64,10 has coal then a lever to the west, coal then a wooden
		// button to the east, hay then a stone button to the north and hay then a rail to the
		// south.
		BlockCommandSender block = server.commandBlock(world.getBlockAt(10, 64, 10));
		place(9, 10, Material.COAL_BLOCK);
		place(8, 10, Material.LEVER);
		place(11, 10, Material.COAL_BLOCK);
		place(12, 10, Material.WOOD_BUTTON);
		place(10, 9, Material.HAY_BLOCK);
		place(10, 8, Material.STONE_BUTTON);
		place(10, 11, Material.HAY_BLOCK);
		place(10, 12, Material.POWERED_RAIL);
		// true: the lever (1 tick) and the wooden button (10 ticks) past the coal
		assertEquals(List.of(), run(block, "ucode ife 1 1"));
		assertEquals(List.of(true, true, false, false), List.of(powered(8, 10), powered(12, 10), powered(10, 8), powered(10, 12)));
		// One tick after the true run the lever is off while the wooden button stays on.
		server.tick(1);
		assertEquals(List.of(false, true), List.of(powered(8, 10), powered(12, 10)));
		// false: the stone button and the rail (5 ticks) past the hay
		run(block, "ucode ife 1 2");
		assertEquals(List.of(false, true, true, true), List.of(powered(8, 10), powered(12, 10), powered(10, 8), powered(10, 12)));
		// After 4 more ticks (5 since the true run, 4 since the false one) all three are still on;
		// the next tick ends the 5-tick pulse of the stone button and the rail.
		server.tick(4);
		assertEquals(List.of(true, true, true), List.of(powered(12, 10), powered(10, 8), powered(10, 12)));
		server.tick(1);
		assertEquals(List.of(true, false, false), List.of(powered(12, 10), powered(10, 8), powered(10, 12)));
		// The wooden button, 6 ticks in, stays on through tick 9 and is off at tick 10.
		server.tick(3);
		assertEquals(true, powered(12, 10));
		server.tick(1);
		assertEquals(false, powered(12, 10));
		// /uif and /uif entityspe pulse the same way; Steve is 14 blocks away
		run(block, "uif player 15");
		assertEquals(List.of(true, false), List.of(powered(8, 10), powered(10, 8)));
		// This tick lets the lever's pulse end, so after the false entityspe result only the stone
		// button is lit.
		server.tick(1);
		run(block, "uif entityspe o:zombie");
		assertEquals(List.of(false, true), List.of(powered(8, 10), powered(10, 8)));
	}
}
