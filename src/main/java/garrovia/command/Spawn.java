/*
 * Runs the spawn command: the sender becomes a player, a command block or neither, the arguments
 * go through the plugin's processing var, and GroupMobData turns them into a group that
 * SpawnMob.spawn creates. The sender's position is the default spawn point and is set before the
 * arguments are read, so a p: argument replaces it. Errors from reading and from spawning share
 * one list, which is sent back line by line at the end. A bad argument is skipped and the rest
 * still spawn.
 */
package garrovia.command;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import garrovia.UltraToolMain;
import garrovia.message.ChatMessage;
import garrovia.mob.GroupMobData;
import garrovia.mob.SpawnMob;

/**
 * Invoque un groupe d'entités décrit par des arguments "clé:valeur", à la position du lanceur
 * (le centre du bloc pour un command block) ou au point donné par p:.
 */
public class Spawn implements CommandExecutor {

	private UltraToolMain m_plugin;

	public Spawn(UltraToolMain plugin) {
		m_plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg) {
		// At most one of these is set; a console leaves both null and so has no default spawn
		// point.
		Player player = null;
		BlockCommandSender commandBlock = null;

		if (sender instanceof Player)
			player = (Player) sender;
		else if (sender instanceof BlockCommandSender)
			commandBlock = (BlockCommandSender) sender;

		// The replacement runs before the help test, so what the first argument turns into decides
		// whether help is shown.
		if (arg.length >= 1)
			arg = m_plugin.getProcessingVar().replace(arg);

		// Aide, jamais pour un command block
		if (arg.length == 0 || arg[0].toLowerCase().equals("help")) {
			if (commandBlock == null)
				help(sender, command);
			// Returning true in every case keeps Bukkit from printing the command's usage line.
			return true;
		}

		GroupMobData groupMobData = new GroupMobData();

		if (player != null)
			groupMobData.setSpawnLocation(player.getLocation());
		else if (commandBlock != null)
			groupMobData.setSpawnLocation(commandBlock.getBlock().getLocation().add(0.5, 0, 0.5));

		// Any p: argument overwrites the location set just above, and the returned list collects
		// one line per rejected argument.
		java.util.List<String> errorLog = groupMobData.processing(m_plugin, arg);

		// La console n'a pas de position: il lui faut un point
		if (groupMobData.getSpawnLocation() == null)
			errorLog.add("Il faut un point de spawn: p:<point>");
		else
			SpawnMob.spawn(m_plugin, groupMobData, errorLog);

		// Messages go to whatever sent the command, console included.
		for (int i = 0; i < errorLog.size(); i++)
			sender.sendMessage(ChatMessage.error(errorLog.get(i)));
		return true;
	}

	/**
	 * Lists the same keys that GroupMobData.read accepts, so a key added there needs a line here.
	 */
	private void help(CommandSender sender, String command) {
		sender.sendMessage(ChatMessage.title("Command Help"));
		sender.sendMessage(ChatMessage.info("/" + command + " <argument> <argument> ..."));
		sender.sendMessage(ChatMessage.title("Argument Mob"));
		sender.sendMessage(ChatMessage.info("o:<id|nom> - nouvelle entité (/ulist entity)"));
		sender.sendMessage(ChatMessage.info("j:<joueur> - nouvelle entité: un joueur"));
		sender.sendMessage(ChatMessage.info("k:<kit> - équipement d'un kit"));
		sender.sendMessage(ChatMessage.info("i:<inv> - inventaire et drop d'un inventaire"));
		sender.sendMessage(ChatMessage.info("l:<vie> - points de vie"));
		sender.sendMessage(ChatMessage.info("d:<dégâts> - dégâts infligés"));
		sender.sendMessage(ChatMessage.info("n:<nom> - nom (& pour les couleurs)"));
		sender.sendMessage(ChatMessage.info("t:<id> s:<id> c:<id> w:<n> - type, style, couleur, puissance (-1 aléatoire)"));
		sender.sendMessage(ChatMessage.info("f:<ticks> - feu"));
		sender.sendMessage(ChatMessage.info("e:<id>:<niveau> - effet de potion permanent"));
		sender.sendMessage(ChatMessage.info("b:<-1/0/1> - bébé"));
		sender.sendMessage(ChatMessage.info("a: g: h: m:<0/1> - amical, invincible, passif, porte l'entité précédente"));
		sender.sendMessage(ChatMessage.info("u:<index> - tenu en laisse par l'entité à cet index"));
		sender.sendMessage(ChatMessage.title("Argument Group"));
		sender.sendMessage(ChatMessage.info("p:<point> - point de spawn"));
		sender.sendMessage(ChatMessage.info("q:<quantité> - nombre de répétitions"));
		sender.sendMessage(ChatMessage.info("r:<rayon> - rayon de spawn aléatoire"));
		sender.sendMessage(ChatMessage.info("x:<xp> - xp à la mort"));
		sender.sendMessage(ChatMessage.info("v:<x>:<y>:<z> - vitesse"));
	}
}
