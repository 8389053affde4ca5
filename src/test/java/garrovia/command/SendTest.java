/*
 * Checks that usend gives the named player the message with & colour codes turned into § and a
 * trailing space, and no reply to the sender.
 */
package garrovia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import garrovia.ServerTest;

class SendTest extends ServerTest {
	@Test
	void sendGivesThePlayerTheColouredMessage() {
		Player alex = server.join("Alex");
		assertEquals(List.of(), run(steve, "usend Alex &cHello &lall"));
		assertEquals(List.of("§cHello §lall "), alex.getMessages());
	}
}
