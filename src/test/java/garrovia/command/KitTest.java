/*
 * Checks that ukit set saves the sender's armour and held item under a lowercased name in a file
 * that survives restart. The saved kit can be given by name, case-insensitively, to the sender or,
 * from the console, to a named player.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class KitTest extends ServerTest {
	/**
	 * Kept in the same order as worn returns: helmet, chestplate, leggings, boots, held item.
	 */
	private static final Material[] KIT = {Material.IRON_HELMET, Material.IRON_CHESTPLATE, Material.IRON_LEGGINGS, Material.IRON_BOOTS, Material.DIAMOND_SWORD};

	private static Material[] worn(Player player) {
		EntityEquipment e = player.getEquipment();
		// getItemInHand is read from equipment, so the fifth entry is the held item like the kit's
		// sword.
		return new Material[] {e.getHelmet().getType(), e.getChestplate().getType(), e.getLeggings().getType(), e.getBoots().getType(), e.getItemInHand().getType()};
	}

	@Test
	void kitSavedBySetEquipsAnotherPlayerAfterRestart() {
		EntityEquipment e = steve.getEquipment();
		e.setHelmet(new ItemStack(KIT[0]));
		e.setChestplate(new ItemStack(KIT[1]));
		e.setLeggings(new ItemStack(KIT[2]));
		e.setBoots(new ItemStack(KIT[3]));
		steve.setItemInHand(new ItemStack(KIT[4]));
		// The reply keeps the typed case, but the list after restart shows the name lowercased.
		assertEquals("Kit modifier: Knight", text(run(steve, "ukit set Knight")));
		restart();
		assertTrue(text(run(steve, "ukit list")).contains("knight ; "));
		Player alex = server.join("Alex");
		// From the console the player name comes before the kit name.
		run(server.getConsoleSender(), "ukit get Alex knight");
		assertArrayEquals(KIT, worn(alex));
		// KNIGHT finds the kit saved as knight, and the reply names it in lower case.
		assertEquals("Vous avez reçut le kit: knight", text(run(steve, "ukit get KNIGHT")));
		assertArrayEquals(KIT, worn(steve));

		// A dot makes the name invalid, so no a.b kit is saved.
		assertEquals("a.b n'est pas un nom de kit valide!", text(run(steve, "ukit set a.b")));
		run(steve, "ukit del knight");
		restart();
		assertFalse(text(run(steve, "ukit list")).contains("knight"));
		assertFalse(text(run(steve, "ukit list")).contains("a.b"));
	}
}
