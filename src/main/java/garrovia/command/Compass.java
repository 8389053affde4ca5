/*
 * Points a player's compass at a named location stored in ListPoint, after the arguments pass
 * through ProcessingVar.replace. "set <point>" targets the sending player, and "set <player>
 * <point>" targets an online player found by exact name. An unknown point or player is ignored
 * without a reply.
 */
package garrovia.command;

import org.bukkit.Location;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import garrovia.UltraToolMain;
import garrovia.list.ListPoint;
import garrovia.message.ChatMessage;

public class Compass implements CommandExecutor  {

	private UltraToolMain m_plugin;
	private ListPoint m_listPoint;
	
	public Compass(UltraToolMain plugin){
		m_plugin = plugin;
		m_listPoint = m_plugin.getListPoint();
	}

	
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg) 
	{
		Player player = null;
		BlockCommandSender commandBlock = null;
		
		if(sender instanceof Player)
			player = (Player)sender;
		else if(sender instanceof BlockCommandSender)
			commandBlock = (BlockCommandSender)sender;
		
		// Command blocks get no help text; with no arguments they fall through to return true.
		if(arg.length == 0 && commandBlock == null){
			sender.sendMessage(ChatMessage.title("Command Help"));
			sender.sendMessage(ChatMessage.info("/" + command + " set <player> <point>"));
			sender.sendMessage(ChatMessage.info("/" + command + " set <point>"));
			
			return true;
		}
		
		if(arg.length >= 1)
		{
			arg = m_plugin.getProcessingVar().replace(arg);
			
			if(arg[0].toLowerCase().equals("set")){
				
				// Only a player sender can use the two-argument form; a console or command block
				// gets no effect.
				if(arg.length == 2 && player != null)
				{
					Location compassLocation = m_listPoint.get(arg[1]);
					
					if(compassLocation != null)
						player.setCompassTarget(compassLocation);
				}
				
				if(arg.length == 3)
				{
					Player client = m_plugin.getServer().getPlayerExact(arg[1]);
					Location compassLocation = m_listPoint.get(arg[2]);
					
					if(compassLocation != null && client != null)
						client.setCompassTarget(compassLocation);
				}
				
			}else
				sender.sendMessage(ChatMessage.errorCommand(command));

		}
	
		return true;
	}

}
