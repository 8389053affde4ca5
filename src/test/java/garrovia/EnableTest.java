/*
 * Checks that enabling the plug-in writes each listed data file into the data folder, and that the
 * ultratool help lists every command as "/name - ".
 */
package garrovia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {
	@Test
	void enableRegistersCommandsAndWritesDataFiles() {
		for (String name : new String[] {"config.yml", "point.yml", "kit.yml", "inv.yml", "cuboid.yml"})
			assertTrue(new File(dataFolder, name).exists(), name);
		// The help reply is joined and stripped of colour codes first, so each command is matched
		// on plain text.
		String help = text(run(steve, "ultratool"));
		for (String command : new String[] {"ubutcher", "ucode", "ucompass", "ueffect", "uexe", "uif", "uinv", "uitem",
				"ukit", "ulist", "usend", "upoint", "usound", "uspawn", "utool", "ultratool", "uzone"})
			assertTrue(help.contains("/" + command + " - "), command);
	}
}
