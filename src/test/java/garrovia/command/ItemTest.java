/*
 * Checks the uitem subcommands on the held item: id, name and lore with & colour codes, enchanting
 * by name or index, and give, copy and hat on the inventory.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class ItemTest extends ServerTest {
	@Test
	void nameLoreAndEnchantChangeTheHeldItem() {
		steve.setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
		assertTrue(text(run(steve, "uitem id")).endsWith("Item Value: 276:0"));
		// name joins all the words after it with spaces and turns &c into §c.
		run(steve, "uitem name &cExcalibur le grand");
		// &r splits the lore into lines: "one &7line&rtwo" gives "one §7line" and "two".
		run(steve, "uitem lore one &7line&rtwo");
		assertTrue(text(run(steve, "uitem enchant DAMAGE_ALL 3")).endsWith("ajouté!"));
		// An enchantment can also be given by its index in Enchantment.values().
		int protection = java.util.Arrays.asList(Enchantment.values()).indexOf(Enchantment.PROTECTION_FIRE);
		// Each enchant case is told apart by how its reply ends; an unknown name gets the syntax
		// reply instead.
		assertTrue(text(run(steve, "uitem enchant " + protection + " 2")).endsWith("en temps normal!"));
		assertTrue(text(run(steve, "uitem enchant KNOCKBACK 9")).endsWith("normalement autorisé!"));
		assertEquals("Vérifier la syntax de votre commande", text(run(steve, "uitem enchant NOPE 1")));
		// All three enchantments are applied, the level 9 knockback included.
		ItemStack hand = steve.getItemInHand();
		ItemMeta meta = hand.getItemMeta();
		assertEquals("§cExcalibur le grand", meta.getDisplayName());
		assertEquals(List.of("one §7line", "two"), meta.getLore());
		assertEquals(3, hand.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
		assertEquals(2, hand.getEnchantmentLevel(Enchantment.PROTECTION_FIRE));
		assertEquals(9, hand.getEnchantmentLevel(Enchantment.KNOCKBACK));
	}

	@Test
	void nameAndLoreLeaveAnEmptyHandAlone() {
		// With nothing held, name and lore reply nothing and the hand stays AIR.
		assertEquals(List.of(), run(steve, "uitem name Bob"));
		assertEquals(List.of(), run(steve, "uitem lore a&rb"));
		assertEquals(Material.AIR, steve.getItemInHand().getType());
	}

	@Test
	void giveCopyAndHatFillTheInventory() {
		PlayerInventory inventory = steve.getInventory();
		// give takes a material ordinal or a name and fills the first free slot.
		run(steve, "uitem give " + Material.GOLD_INGOT.ordinal());
		run(steve, "uitem give DIAMOND");
		assertEquals(new ItemStack(Material.GOLD_INGOT), inventory.getItem(0));
		assertEquals(new ItemStack(Material.DIAMOND), inventory.getItem(1));
		// An unknown id and an unknown name each get their own reply, quoting the input.
		assertEquals("L'id '9999' n'est pas reconnue!", text(run(steve, "uitem give 9999")));
		assertEquals("Le nom 'nope' n'est pas reconnue!", text(run(steve, "uitem give nope")));

		// The gold in slot 0 is the held item, so copy makes it a stack of 2.
		run(steve, "uitem copy");
		assertEquals(new ItemStack(Material.GOLD_INGOT, 2), inventory.getItem(0));
		inventory.setHelmet(new ItemStack(Material.PUMPKIN));
		// hat swaps the held item with the helmet.
		run(steve, "uitem hat");
		assertEquals(new ItemStack(Material.GOLD_INGOT, 2), inventory.getHelmet());
		assertEquals(new ItemStack(Material.PUMPKIN), steve.getItemInHand());
	}
}
