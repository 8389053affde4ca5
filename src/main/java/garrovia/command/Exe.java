/*
 * Runs a chain of server commands as the console. After ProcessingVar.replace, the arguments are
 * split at each standalone ">" token, and each segment is dispatched in order. Players must be
 * operators, while other senders such as the console or command blocks are not checked. The
 * success message is sent once dispatching ends, without checking any dispatch result.
 */
package garrovia.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import garrovia.UltraToolMain;
import garrovia.message.ChatMessage;

public class Exe implements CommandExecutor {

	private UltraToolMain m_plugin;
	
	public Exe(UltraToolMain plugin){
		m_plugin = plugin;
	}	
	
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg) 
	{	
		int nbArg = arg.length;
		
		if(sender instanceof Player){
			Player player = (Player)sender;
			
			if(!player.isOp()){
				sender.sendMessage(ChatMessage.error("Vous ne pouvez utilisez cette commande sans être un opérateur"));
				return true;
			}
		}
		
		if(nbArg == 0){
		sender.sendMessage(ChatMessage.title("Command Help"));
		sender.sendMessage(ChatMessage.info("/" + command + " <...>"));
		sender.sendMessage(ChatMessage.info("/" + command + " help"));
		
		return true;
		}
		
		arg = m_plugin.getProcessingVar().replace(arg);
		
		List<String> listArg = new ArrayList<String>();
		// Recounted because arg now holds the array returned by replace.
		nbArg = arg.length;
		
		if(!arg[0].toLowerCase().equals("help")){
			
			// ">" separates the commands to run one after another
			for(int i = 0; i < nbArg; i++)
			{
				if(arg[i].equals(">"))
				{
					// Each ">" dispatches the words collected so far; a leading or doubled ">"
					// dispatches an empty command line.
					sendCommand(listArg);
					listArg.clear();
				}else
				{
					listArg.add(arg[i]);	
				}
			}
			
			// The last segment has no ">" after it; a trailing ">" leaves it empty.
			sendCommand(listArg);
			
			sender.sendMessage(ChatMessage.info("Commandes executées avec succées!"));
			
		}else
		{
			sender.sendMessage(ChatMessage.title("Use Command - Example"));
			sender.sendMessage(ChatMessage.info("/uexe command1 > command2 > command3 arg1 arg2 > command4"));
			sender.sendMessage(ChatMessage.info("/uexe uspawn o:boat p:port > uspawn o:bat p:cave"));
			sender.sendMessage(ChatMessage.info("/uexe weather clear > time set day"));
		}
		
		return true;
	}

	private void sendCommand(List<String> listArg){
		
		String compile = "";
		int nbArg = listArg.size();
		
		// Joins with single spaces and no trailing space, so ["time","set","day"] becomes "time
		// set day".
		for(int i = 0; i < nbArg; i++){
			compile += listArg.get(i);
			if(i != (nbArg - 1))
				compile += " ";
		}
		
		
		m_plugin.getServer().dispatchCommand(m_plugin.getServer().getConsoleSender(), compile);
	}
	
}
