/*
 * Checks that ucompass set points a player's compass at a stored point, either the sender's own
 * compass or, from the console, a named player's.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class CompassTest extends ServerTest {
	@Test
	void compassSetTargetsThePoint() {
		Player alex = server.join("Alex");
		run(steve, "upoint set home 10 64 5");
		// The expected target is read from the plug-in's own point list, so it holds the stored
		// block-centre location.
		Location home = plugin.getListPoint().get("home");
		run(steve, "ucompass set home");
		assertEquals(home, steve.getCompassTarget());
		// From the console the player name comes before the point name.
		run(server.getConsoleSender(), "ucompass set Alex home");
		assertEquals(home, alex.getCompassTarget());
	}
}
