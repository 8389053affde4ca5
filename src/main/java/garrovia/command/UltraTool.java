/*
 * Shows the plugin's help through Help.command to any sender except a command block, which
 * receives nothing. The arguments are ignored.
 */
package garrovia.command;

import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import garrovia.message.Help;

/**
 * Class of command 'ultratool'
 *
 */
public class UltraTool implements CommandExecutor {

	/**
	 * Executable of command 'ultratool'
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg){
		
		BlockCommandSender commandBlock = null;
		
		if(sender instanceof BlockCommandSender){
			
			commandBlock = (BlockCommandSender)sender;
		}
		
		if(commandBlock == null){
			
			Help.command(sender);
			
			return true;
		}
		
		return true;
	}

}
