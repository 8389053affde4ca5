/*
 * Answers a proximity test: whether entities, custom entities, mobs or players lie within a radius
 * of a location, with an "entityspe" form handed to IfEntitySpecific. Arguments pass through the
 * plugin's variable processing before the first word picks the test. The center is the sender's
 * own position when two arguments are given, or a named point from the plugin's point list when
 * three are given. A command block hands the boolean to ConditionBlock.active at its own block;
 * any other sender gets a chat line with the block coordinates, radius and answer.
 */
package garrovia.command;

import org.bukkit.Location;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import garrovia.UltraToolMain;
import garrovia.condition.ConditionBlock;
import garrovia.condition.IfEntity;
import garrovia.condition.IfEntityCreate;
import garrovia.condition.IfEntitySpecific;
import garrovia.condition.IfMob;
import garrovia.condition.IfPlayer;
import garrovia.message.ChatMessage;

public class If implements CommandExecutor{

	private UltraToolMain m_plugin;
	
	public If(UltraToolMain plugin) {
		m_plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg) {
		
		int nbArg = arg.length;
		
		//command help
		if(nbArg == 0)
		{
			sender.sendMessage(ChatMessage.title("Command Help"));
			sender.sendMessage(ChatMessage.info("/" + command + " entity <radius> [point]"));
			sender.sendMessage(ChatMessage.info("/" + command + " entityspe <...>"));
			sender.sendMessage(ChatMessage.info("/" + command + " entityspe help"));
			sender.sendMessage(ChatMessage.info("/" + command + " customentity <radius> [point]"));
			sender.sendMessage(ChatMessage.info("/" + command + " mob <radius> [point]"));
			sender.sendMessage(ChatMessage.info("/" + command + " player <radius> [point]"));
			
			return true;
		}
		
		Player player = null;
		BlockCommandSender commandBlock = null;
		
		if(sender instanceof Player)
			player = (Player) sender;
		else if(sender instanceof BlockCommandSender)
			commandBlock = (BlockCommandSender)sender;
		
		// The key is read only after variable processing, so a variable can supply the test word
		// itself.
		arg = m_plugin.getProcessingVar().replace(arg);		
			
		String key = arg[0].toLowerCase();
		
		if(!key.equals("entity") && !key.equals("customentity") && !key.equals("mob") && !key.equals("player"))
		{
			if(key.equals("entityspe"))
			{
				// Drops the key and forwards the rest, e.g. "entityspe help" passes ["help"] with
				// "<command> entityspe" as the usage prefix.
				String[] copy = new String[arg.length - 1];
				
				for(int i = 1; i < arg.length; i++)
					copy[i-1] = arg[i];
				
				IfEntitySpecific.process(m_plugin, sender, command + " " + key, copy);
				return true;
			}
		
			sender.sendMessage(ChatMessage.errorCommand(command));
			return true;
		}
		
		//variable for the condition
		boolean answer = false;
		// Always the sender's own position, even when a named point is tested; it is where
		// ConditionBlock.active is told to act.
		Location myLocation = null;
		Location pointLocation = null;
		int radius = -1;
		
		// Two-argument form, e.g. "mob 5" tests a radius of 5 around the sender; a console sender
		// has no position, so pointLocation stays null.
		if(arg.length == 2)
		{
			if(player != null)
				myLocation = player.getLocation();
			else if(commandBlock != null)
				myLocation = commandBlock.getBlock().getLocation();
			
			pointLocation = myLocation;
			
			try
			{
				radius = Integer.parseInt(arg[1], 10);			
			}
			catch( NumberFormatException nfe)
			{
				// A radius that is not a base-10 integer ends the command without any message.
				return true;			
			}
		}
		
		// Three-argument form, e.g. "player spawn 10" tests around the point named spawn; an
		// unknown name gives null and is stopped by the check below. Any other argument count
		// leaves radius at -1.
		if(arg.length == 3)
		{
			if(player != null)
				myLocation = player.getLocation();
			else if(commandBlock != null)
				myLocation = commandBlock.getBlock().getLocation();
			
			pointLocation = m_plugin.getListPoint().get(arg[1]);
			
			try
			{
				radius = Integer.parseInt(arg[2], 10);			
			}
			catch( NumberFormatException nfe)
			{
				return true;			
			}
		}
		
		// The -1 sentinel also catches a typed radius of -1. A console sender has no location, so
		// only the named-point form answers it.
		if(pointLocation == null || radius == -1)
		{
			//probleme de syntaxe
			return true;
		}
		
		//checking
		if(key.equals("entity"))
		{
			answer = IfEntity.getAnswer(pointLocation, radius);
		}
		else if(key.equals("customentity"))
		{
			answer = IfEntityCreate.getAnswer(m_plugin, pointLocation, radius);
		}
		else if(key.equals("mob"))
		{
			answer = IfMob.getAnswer(pointLocation, radius);
		}
		else if(key.equals("player"))
		{
			answer = IfPlayer.getAnswer(pointLocation, radius);
		}
		
		//apply result
		if(commandBlock != null)
			ConditionBlock.active(m_plugin, myLocation, answer);
		else
			sender.sendMessage(command + " l:[" + pointLocation.getBlockX() + "," + pointLocation.getBlockY() + "," + pointLocation.getBlockZ() + "] r:" + radius + " = " + answer);
		
		// Every path returns true, so the server never prints the command's registered usage text.
		return true;
	}
}
