package garrovia;

import java.io.File;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.server.PluginLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Enables the plug-in from plugin.yml in the stand-in server, as a server does, with a fresh data
 * folder and an op player Steve at 0 64 0.
 */
public abstract class ServerTest {
	@TempDir
	protected File dataFolder;
	protected Server server;
	protected UltraToolMain plugin;
	protected World world;
	protected Player steve;

	@BeforeEach
	void enable() {
		server = new Server();
		plugin = (UltraToolMain) PluginLoader.load(server, getClass().getClassLoader(), dataFolder);
		world = server.getWorld("world");
		steve = server.join("Steve");
	}

	/** Enables the plug-in again in a new server on the same data folder. */
	protected void restart() {
		server.stop();
		enable();
	}

	/** Runs a command line as the sender and returns the messages it got from it. */
	protected List<String> run(CommandSender sender, String line) {
		int before = sender.getMessages().size();
		server.dispatchCommand(sender, line);
		List<String> messages = sender.getMessages();
		return messages.subList(before, messages.size());
	}

	/** The messages joined in one text with colour codes removed. */
	protected static String text(List<String> messages) {
		return String.join("\n", messages).replaceAll("§.", "");
	}
}
