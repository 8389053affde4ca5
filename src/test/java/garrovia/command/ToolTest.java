/*
 * Checks the utool command end to end: it puts a stick in the player's hand whose name and
 * enchantment levels carry the tool's radius and strength. A right click with that stick then sets
 * the velocity of entities within the radius of the player, toward him for aspiration and away
 * from him for repulsion. The last test covers the configured radius cap, which a rewritten
 * config.yml raises after restart().
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class ToolTest extends ServerTest {
	/**
	 * Cows go through spawnCreature with a natural reason, so they pass through the spawn event
	 * like any creature.
	 */
	private Entity cow(double x, double z) {
		return server.spawnCreature(new Location(world, x, 64, z), EntityType.COW, SpawnReason.NATURAL).getEntity();
	}

	@Test
	void aspirationStickPullsEntitiesInsideItsRadius() {
		run(steve, "utool aspiration 5 20");
		ItemStack stick = steve.getItemInHand();
		assertEquals(Material.STICK, stick.getType());
		assertEquals(ChatColor.GOLD + "aspiration 5,20", stick.getItemMeta().getDisplayName());
		assertEquals(5, stick.getEnchantmentLevel(Enchantment.SILK_TOUCH));
		assertEquals(20, stick.getEnchantmentLevel(Enchantment.KNOCKBACK));
		// The player stands at the origin: near is 3 blocks off, inside radius 5, while edge at
		// 3,4 is exactly 5 off and must stay still, so the radius is exclusive.
		Entity near = cow(3, 0), edge = cow(3, 4);
		server.click(steve, Action.RIGHT_CLICK_AIR, null);
		// The pull is 2 for strength 20 here and 1 for strength 10 below, a tenth of the strength
		// along the line to the player.
		assertEquals(new Vector(-2, 0, 0), near.getVelocity());
		assertEquals(new Vector(), edge.getVelocity());
	}

	@Test
	void repulsionStickPushesAway() {
		run(steve, "utool repulsion 5 10");
		Entity near = cow(0, -3);
		server.click(steve, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(0, 63, 0));
		assertEquals(new Vector(0, 0, -1), near.getVelocity());
	}

	@Test
	void radiusIsCappedByTheConfig() throws IOException {
		// 500 is refused with the cap 100 in the reply, and a non-number gets a syntax message;
		// neither leaves a stick in hand.
		assertTrue(text(run(steve, "utool aspiration 500")).contains("100"));
		assertTrue(text(run(steve, "utool aspiration x")).contains("syntaxe"));
		assertEquals(Material.AIR, steve.getItemInHand().getType());
		// The cap itself is accepted.
		run(steve, "utool aspiration 100");
		assertEquals(100, steve.getItemInHand().getEnchantmentLevel(Enchantment.SILK_TOUCH));
		Files.writeString(new File(dataFolder, "config.yml").toPath(), "toolRadiusMax: 1000\n");
		restart();
		run(steve, "utool aspiration 500");
		assertEquals(500, steve.getItemInHand().getEnchantmentLevel(Enchantment.SILK_TOUCH));
	}
}
