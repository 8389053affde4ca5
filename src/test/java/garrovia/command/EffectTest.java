/*
 * Checks ueffect add, remove, reset and list by numeric effect id, for the sender or, from the
 * console, a named player. Ids that name no effect, such as 0, give no reply at all.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class EffectTest extends ServerTest {
	@Test
	void effectsAreAddedRemovedAndResetByIdWithoutAnUnknownCommandAnswer() {
		Player alex = server.join("Alex");
		// As the next line asserts, id 1 gives SPEED with duration 200 and amplifier 2, exactly as
		// typed, and the command sends no reply.
		assertEquals("", text(run(steve, "ueffect add 1 200 2")));
		assertEquals(List.of(new PotionEffect(PotionEffectType.SPEED, 200, 2)), new ArrayList<>(steve.getActivePotionEffects()));
		assertEquals("", text(run(steve, "ueffect remove 1")));
		assertTrue(steve.getActivePotionEffects().isEmpty());
		run(steve, "ueffect add 8 100 0");
		run(steve, "ueffect add 16 100 0");
		assertEquals("", text(run(steve, "ueffect reset")));
		assertTrue(steve.getActivePotionEffects().isEmpty());

		// The console form puts the player name before the id; 19 and 2 map to POISON and SLOW, as
		// the checks below assert.
		run(server.getConsoleSender(), "ueffect add Alex 19 100 0");
		run(server.getConsoleSender(), "ueffect add Alex 2 100 0");
		// Removing 19 leaves the SLOW effect from 2 in place.
		run(server.getConsoleSender(), "ueffect remove Alex 19");
		assertFalse(alex.hasPotionEffect(PotionEffectType.POISON));
		assertTrue(alex.hasPotionEffect(PotionEffectType.SLOW));
		run(server.getConsoleSender(), "ueffect reset Alex");
		assertTrue(alex.getActivePotionEffects().isEmpty());

		// id 0 names no effect
		assertEquals("", text(run(steve, "ueffect add 0 100 0")));
		assertEquals("", text(run(steve, "ueffect remove 0")));
		// The list starts at index 1, since index 0 holds no effect type.
		assertTrue(text(run(steve, "ueffect list")).contains("SPEED(1) SLOW(2) "));
		// An unknown subcommand gets the unknown command reply, naming /ueffect.
		assertEquals("Command inconnue! Faite: /ueffect", text(run(steve, "ueffect give 1")));
	}
}
