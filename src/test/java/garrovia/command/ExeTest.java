/*
 * Checks that uexe splits its text at ">" and runs each part as a console command, and that it
 * refuses players who are not op.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class ExeTest extends ServerTest {
	@Test
	void exeRunsEachPartAsTheConsoleAndRefusesNonOps() {
		Player alex = server.join("Alex");
		// & colour codes become §, usend adds a trailing space, and a bare "ueffect" sends its
		// help to the console, not to Steve.
		assertEquals("Commandes executées avec succées!", text(run(steve, "uexe usend Alex &aone > usend Alex two > ueffect")));
		assertEquals(List.of("§aone ", "two "), alex.getMessages());
		assertTrue(text(server.getConsoleSender().getMessages()).contains("/ueffect list"), "ueffect help went to the console");

		steve.setOp(false);
		// After the refusal Alex still has only his 2 earlier messages.
		assertEquals("Vous ne pouvez utilisez cette commande sans être un opérateur", text(run(steve, "uexe usend Alex three")));
		assertEquals(2, alex.getMessages().size());
	}
}
