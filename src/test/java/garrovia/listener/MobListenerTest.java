/*
 * Checks how the mob listener applies the keys given to uspawn: invincibility (g), the damage a
 * mob deals (d), custom drops from an inventory saved with uinv (i), XP (x) and never targeting
 * (h). It also covers an item spawned this way and picked up by a player. Two config flags drop
 * vanilla loot and XP for spawned mobs only. A mob spawner standing on a command block spawns the
 * block's uspawn group instead of its own creature.
 */
package garrovia.listener;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CommandBlock;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class MobListenerTest extends ServerTest {
	/**
	 * Takes the first one found; each test calls it while only one of that kind is in the world.
	 */
	private Zombie zombie() {
		return world.getEntitiesByClass(Zombie.class).get(0);
	}

	private Skeleton skeleton() {
		return world.getEntitiesByClass(Skeleton.class).get(0);
	}

	/** The non-air drops as "TYPE xAMOUNT". */
	private static List<String> drops(EntityDeathEvent death) {
		List<String> list = new ArrayList<>();
		for (ItemStack item : death.getDrops())
			if (item.getType() != Material.AIR) list.add(item.getType() + " x" + item.getAmount());
		return list;
	}

	@Test
	void invincibleMobTakesNoDamageAndDamageKeySetsWhatItDeals() {
		run(steve, "uspawn o:zombie g:1");
		run(steve, "uspawn o:skeleton d:7");
		// The hit on the g:1 zombie is cancelled, so it keeps its full 20 health.
		assertTrue(server.damage(zombie(), 5, steve).isCancelled());
		assertEquals(20, zombie().getHealth());
		// A hit with no attacker lowers the d:7 skeleton as usual, 20 to 15.
		server.damage(skeleton(), 5, null);
		assertEquals(15, skeleton().getHealth());
		// Its 2-damage hit on steve deals 7 instead, 20 to 13, while steve's 2-damage hit on it
		// takes it from 15 to 13: d changes only what the mob deals.
		server.damage(steve, 2, skeleton());
		assertEquals(13, steve.getHealth());
		server.damage(skeleton(), 2, steve);
		assertEquals(13, skeleton().getHealth());
	}

	@Test
	void deathAddsCustomDropsAndXpToVanillaLoot() {
		steve.getInventory().addItem(new ItemStack(Material.DIAMOND, 5));
		run(steve, "uinv set loot");
		run(steve, "uspawn o:zombie i:loot x:30");
		EntityDeathEvent death = server.kill(zombie());
		// Rotten flesh is the zombie's vanilla loot; the 5 diamonds saved as loot come after it,
		// and XP 30 replaces the default 5.
		assertEquals(List.of("ROTTEN_FLESH x1", "DIAMOND x5"), drops(death));
		assertEquals(30, death.getDroppedExp());
	}

	@Test
	void configTurnsVanillaLootAndXpOffForSpawnedMobsOnly() throws IOException {
		Files.writeString(new File(dataFolder, "config.yml").toPath(), "lootDefault: false\nlootXp: false\n");
		restart();
		steve.getInventory().addItem(new ItemStack(Material.DIAMOND, 5));
		run(steve, "uinv set loot");
		run(steve, "uspawn o:zombie i:loot");
		EntityDeathEvent death = server.kill(zombie());
		// With both flags off the spawned zombie drops only its saved loot and no XP.
		assertEquals(List.of("DIAMOND x5"), drops(death));
		assertEquals(0, death.getDroppedExp());
		run(steve, "uspawn o:skeleton x:12");
		// An explicit x key still gives XP with lootXp off.
		assertEquals(12, server.kill(skeleton()).getDroppedExp());
		// A naturally spawned zombie keeps its vanilla loot and 5 XP.
		LivingEntity natural = server.spawnCreature(new Location(world, 5, 64, 5), EntityType.ZOMBIE, SpawnReason.NATURAL).getEntity();
		death = server.kill(natural);
		assertEquals(List.of("ROTTEN_FLESH x1"), drops(death));
		assertEquals(5, death.getDroppedExp());
	}

	@Test
	void pickedUpItemLeavesTheListsUnlessInvincible() {
		run(steve, "uspawn o:item");
		Item item = world.getEntitiesByClass(Item.class).get(0);
		// 36 full stacks of dirt fill the inventory so the item cannot fit: the pickup goes ahead
		// and the item stays in the world, yet it no longer counts as a customentity.
		for (int i = 0; i < 36; i++)
			steve.getInventory().addItem(new ItemStack(Material.DIRT, 64));
		assertTrue(text(run(steve, "uif customentity 5")).endsWith("true"));
		assertFalse(server.pickup(steve, item).isCancelled());
		assertFalse(item.isDead());
		assertTrue(text(run(steve, "uif customentity 5")).endsWith("false"));
		run(steve, "uspawn o:item g:1");
		// The second Item in the world is the g:1 one, and its pickup is cancelled.
		Item guarded = world.getEntitiesByClass(Item.class).get(1);
		assertTrue(server.pickup(steve, guarded).isCancelled());
	}

	@Test
	void passiveMobNeverTargets() {
		run(steve, "uspawn o:zombie h:1");
		run(steve, "uspawn o:skeleton");
		assertTrue(server.target(zombie(), steve).isCancelled());
		assertFalse(server.target(skeleton(), steve).isCancelled());
	}

	@Test
	void spawnerOverCommandBlockSpawnsItsGroupInstead() {
		// The spawner sits right above the command block at 10,63,10 holding the uspawn line; the
		// creature is to appear at 12,64,11, beside it.
		world.getBlockAt(10, 64, 10).setType(Material.MOB_SPAWNER);
		Block under = world.getBlockAt(10, 63, 10);
		under.setType(Material.COMMAND);
		CommandBlock state = (CommandBlock) under.getState();
		state.setCommand("uspawn o:skeleton n:Guard");
		state.update();
		Location at = new Location(world, 12, 64, 11);
		// A natural spawn is not affected and brings no skeleton.
		assertFalse(server.spawnCreature(at, EntityType.ZOMBIE, SpawnReason.NATURAL).isCancelled());
		assertTrue(world.getEntitiesByClass(Skeleton.class).isEmpty());
		// A spawner spawn is cancelled, so the one zombie left is the natural one, and a skeleton
		// named Guard appears exactly where the zombie would have stood.
		assertTrue(server.spawnCreature(at, EntityType.ZOMBIE, SpawnReason.SPAWNER).isCancelled());
		assertEquals(1, world.getEntitiesByClass(Zombie.class).size());
		assertEquals("Guard", skeleton().getCustomName());
		assertEquals(at, skeleton().getLocation());
		// Once the command block is gone, spawner spawns go through and bring no further skeleton.
		under.setType(Material.STONE);
		assertFalse(server.spawnCreature(at, EntityType.ZOMBIE, SpawnReason.SPAWNER).isCancelled());
		assertEquals(1, world.getEntitiesByClass(Skeleton.class).size());
	}
}
