/*
 * Sends one chat line to one online player. The first argument names the recipient and the
 * remaining arguments form the text. The text passes through the plugin's variable replacement
 * before '&' colour codes become '§'.
 */
package garrovia.command;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import garrovia.UltraToolMain;
import garrovia.message.ChatMessage;
import garrovia.var.ProcessingVar;

/**
 * Class of command 'message'
 *
 */
public class Message implements CommandExecutor {

	/**
	 * The variable of MAIN PLUGIN
	 */
	private UltraToolMain m_plugin;

	/**
	 * Message Constructor
	 * @param plugin
	 */
	public Message(UltraToolMain plugin){
		
		this.m_plugin = plugin;
	}
	
	/**
	 * Executable of command 'message'
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg){
		
		BlockCommandSender commandBlock = null;
		
		if(sender instanceof BlockCommandSender){
			
			commandBlock = (BlockCommandSender)sender;
		}
		
		// Only senders other than command blocks get usage help on an empty call; a command block
		// with no arguments falls through and nothing happens.
		if(arg.length == 0 && commandBlock == null){
			
			sender.sendMessage(ChatMessage.title("Command Help"));
			sender.sendMessage(ChatMessage.info("/" + command + " <player> <message>"));
			
			return true;
		}
		
		if(arg.length >= 1){
			
			String argCompile = "";
			
			// Words from arg[1] on are joined with one trailing space each, so "/message <player>
			// &aHi all" yields "&aHi all ", which is sent as "§aHi all ".
			for(int i = 1; i < arg.length; i++){
				
				argCompile += arg[i] + " ";
			}
			
			//Translate variable
			ProcessingVar processingVar = this.m_plugin.getProcessingVar();
			
			argCompile = processingVar.replace(argCompile);
			
			Player client = this.m_plugin.getServer().getPlayerExact(arg[0]);
			
			String message = "";
			
			// getPlayerExact needs the whole name, and an unmatched name sends nothing and tells
			// the sender nothing.
			if(client != null){
				
				message = argCompile.replace('&','§');
				
				client.sendMessage(message);
			}
			
			return true;
		}
		
		return true;
	}

}
