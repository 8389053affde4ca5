/*
 * Checks that each ulist catalog answers with 2 messages, a header and one line, and that the line
 * gives every entry with its index. Unknown catalogs get an error reply, while extra arguments and
 * command block senders get no reply.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class ListTest extends ServerTest {
	/** "NAME(index) " for each entry from index from on, skipping null entries (left out of the catalog). */
	private static String indexed(Object[] values, int from) {
		StringBuilder line = new StringBuilder();
		for (int i = from; i < values.length; i++)
			if (values[i] != null)
				line.append(values[i] instanceof Enum ? ((Enum<?>) values[i]).name() : values[i].toString()).append("(").append(i).append(") ");
		return line.toString();
	}

	/**
	 * Materials that are not of the wanted kind become null, so the kept entries still carry their
	 * ordinal as index.
	 */
	private static Material[] materials(boolean blocks) {
		return Arrays.stream(Material.values()).map(m -> m.isBlock() == blocks ? m : null).toArray(Material[]::new);
	}

	@Test
	void listPrintsEachCatalogWithItsIndexes() {
		// A point and a kit are created first so their catalogs have an entry to list.
		run(steve, "upoint set home");
		run(steve, "ukit set gear");
		// The two potion catalogs start at index 1; the zombie catalog is a fixed pair, and the
		// point and kit catalogs use "name ; " without indexes.
		Object[][] catalogs = {
				{"entity", indexed(EntityType.values(), 0)},
				{"block", indexed(materials(true), 0)},
				{"item", indexed(materials(false), 0)},
				{"potionEffect", indexed(PotionEffectType.values(), 1)},
				{"potion", indexed(PotionType.values(), 1)},
				{"effect", indexed(Effect.values(), 0)},
				{"enchantment", indexed(Enchantment.values(), 0)},
				{"sound", indexed(Sound.values(), 0)},
				{"color", indexed(DyeColor.values(), 0)},
				{"zombie", "NORMAL(0) VILLAGER(1) "},
				{"skeleton", indexed(Skeleton.SkeletonType.values(), 0)},
				{"horsevariant", indexed(Horse.Variant.values(), 0)},
				{"horsecolor", indexed(Horse.Color.values(), 0)},
				{"horsestyle", indexed(Horse.Style.values(), 0)},
				{"villager", indexed(Villager.Profession.values(), 0)},
				{"point", "home ; "},
				{"kit", "gear ; "}};
		for (Object[] catalog : catalogs) {
			List<String> messages = run(steve, "ulist " + catalog[0]);
			// Only the second message, the catalog line, is compared; the first is a header.
			assertEquals(2, messages.size(), (String) catalog[0]);
			assertEquals(catalog[1], text(messages.subList(1, 2)), (String) catalog[0]);
		}
	}

	@Test
	void listAnswersNothingToCommandBlocksAndUnknownCatalogsWithAnError() {
		assertEquals("Command inconnue! Faite: /ulist", text(run(steve, "ulist nothing")));
		// An extra argument gets no reply, unlike an unknown catalog.
		assertEquals(List.of(), run(steve, "ulist entity block"));
		// A command block sender gets no reply even for a valid catalog.
		BlockCommandSender block = server.commandBlock(world.getBlockAt(5, 64, 5));
		assertEquals(List.of(), run(block, "ulist entity"));
		assertEquals(List.of(), run(block, "ulist"));
	}
}
