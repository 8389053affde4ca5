/*
 * Checks that usound plays a sound, given by its index, at a player's location, and that an index
 * past the last sound does nothing.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Sound;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class SoundTest extends ServerTest {
	@Test
	void soundPlaysByIndexAtThePlayer() {
		// The sound plays at Steve's position with volume 1 and pitch 1, as the log line below
		// shows.
		run(steve, "usound play " + Sound.EXPLODE.ordinal());
		assertTrue(server.getOutput().contains("[sound Steve] EXPLODE at world 0.0,64.0,0.0 volume 1.0 pitch 1.0"));
		server.join("Alex", 5, 70, 0);
		// A command block names the target player before the index.
		run(server.commandBlock(world.getBlockAt(1, 60, 1)), "usound play Alex " + Sound.LEVEL_UP.ordinal());
		assertTrue(server.getOutput().contains("[sound Alex] LEVEL_UP at world 5.0,70.0,0.0 volume 1.0 pitch 1.0"));
		int lines = server.getOutput().size();
		// values().length is one past the last index, so no sound line is logged.
		run(steve, "usound play " + Sound.values().length);
		assertEquals(lines, server.getOutput().size());
		assertTrue(text(run(steve, "usound list")).contains("EXPLODE(" + Sound.EXPLODE.ordinal() + ") "));
	}
}
