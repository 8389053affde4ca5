/*
 * Plays Minecraft sounds to players, picking each sound by its index in the Bukkit Sound enum. The
 * list subcommand shows every name with that index, and play uses the same number. Arguments go
 * through the plugin's variable replacement before dispatch. Command blocks get no help and cannot
 * use list.
 */
package garrovia.command;

import org.bukkit.ChatColor;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import garrovia.UltraToolMain;
import garrovia.message.ChatMessage;

/**
 * Class of command 'sound'
 *
 */
public class Sound implements CommandExecutor {

	/**
	 * The variable of MAIN PLUGIN
	 */
	private UltraToolMain m_plugin;

	/**
	 * Sound constructor
	 * @param plugin
	 */
	public Sound(UltraToolMain plugin){
		
		this.m_plugin = plugin;
	}
	
	/**
	 * Executable of command 'sound'
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg){
		
		Player player = null;
		
		BlockCommandSender commandBlock = null;
		
		if(sender instanceof Player){
			
			player = (Player)sender;
		}
		
		else if(sender instanceof BlockCommandSender){
			
			commandBlock = (BlockCommandSender)sender;
		}
		
		// A command block calling with no arguments gets no help and ends silently.
		if(arg.length == 0 && commandBlock == null){
			
			sender.sendMessage(ChatMessage.title("Command Help"));
			sender.sendMessage(ChatMessage.info("/" + command + " play <player> <sound>"));
			sender.sendMessage(ChatMessage.info("/" + command + " play <sound>"));
			sender.sendMessage(ChatMessage.info("/" + command + " list"));
			
			return true;
		}
		
		// Replacement covers every argument, so the subcommand, the player name and the sound
		// number may all come from variables.
		if(arg.length >= 1){
			
			//Translate variable
			arg = this.m_plugin.getProcessingVar().replace(arg);
			
			//PLAY COMMAND
//************************************************************************************************************
			
			if(arg[0].toLowerCase().equals("play")){
				
				// The two-argument form plays to the sender at its own location and needs a
				// player. For example, "play 0" plays the first constant of Sound.values().
				if(arg.length == 2 && player != null){//sound
					
					org.bukkit.Sound[] listSound = org.bukkit.Sound.values();
					
					int sound = -1;
					
					try {
						
						sound = Integer.parseInt(arg[1],10);
						
					} catch (NumberFormatException nfe) {
						
						return true;
					}
					
					// An index outside the enum is ignored, and a non-number ended the command
					// just above.
					if(sound >= 0 && sound < listSound.length){
						
						player.playSound(player.getLocation(), listSound[sound], 1.0F, 1.0F);
					}
				}
				
				// The three-argument form plays to the named online player at that player's
				// location. It works for players and command blocks but not the console.
				if(arg.length == 3 && (player != null || commandBlock != null)){//player sound
					
					org.bukkit.Sound[] listSound = org.bukkit.Sound.values();
					
					Player client = this.m_plugin.getServer().getPlayerExact(arg[1]);
					
					if(client != null){
						
						int sound = -1;
						
						try {
							
							sound = Integer.parseInt(arg[2],10);
							
						} catch (NumberFormatException nfe) {
							
							return true;
						}
						
						if(sound >= 0 && sound < listSound.length){
							
							client.playSound(client.getLocation(), listSound[sound], 1.0F, 1.0F);
						}
					}
				}
			}
			
			//LIST COMMAND
//************************************************************************************************************
			
			else if(arg[0].toLowerCase().equals("list") && commandBlock == null){
				
				org.bukkit.Sound[] nameList = org.bukkit.Sound.values();
				
				String listFinal = "";
				
				sender.sendMessage(ChatMessage.title("Sound List"));
				
				// Each entry is printed as NAME(index), so the number shown is the one that play
				// accepts.
				for(int i = 0; i < nameList.length; i++){
					
					listFinal += ChatColor.GOLD + nameList[i].name() + ChatColor.DARK_PURPLE + "(" + i + ") ";
				}
				
				sender.sendMessage(listFinal);
				
				return true;
			}
			
			else{
				
				// Unknown keywords land here, and so does "list" from a command block.
				sender.sendMessage(ChatMessage.errorCommand(command));
			}
		}
		
		return true;
	}

}
