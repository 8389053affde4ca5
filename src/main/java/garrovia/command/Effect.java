/*
 * Adds, removes or clears potion effects on players, identifying each effect by its numeric
 * position in PotionEffectType.values(). Arguments first pass through ProcessingVar.replace. Each
 * subcommand has a self form, usable only when a player sends it, and a form that names another
 * online player by exact name. Numbers that fail to parse end the command silently, ids outside 1
 * to values().length - 1 are ignored, and list prints each type's name with the number to use.
 */
package garrovia.command;

import java.util.Collection;
import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import garrovia.UltraToolMain;
import garrovia.message.ChatMessage;

public class Effect implements CommandExecutor{

	private UltraToolMain m_plugin;
	
	public Effect(UltraToolMain plugin){
		m_plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg) 
	{
		Player player = null;
		// Non-null only for command blocks, which skip the help, and which fail the list check and
		// land on the error branch.
		BlockCommandSender commandBlock = null;
		
		if(sender instanceof Player)
			player = (Player)sender;
		else if(sender instanceof BlockCommandSender)
			commandBlock = (BlockCommandSender)sender;
		
		if(arg.length == 0 && commandBlock == null){
			sender.sendMessage(ChatMessage.title("--- Command Help ---"));
			sender.sendMessage(ChatMessage.info("/" + command + " add <player> <effect> <duration> <amplifier>"));
			sender.sendMessage(ChatMessage.info("/" + command + " add <effect> <duration> <amplifier>"));
			sender.sendMessage(ChatMessage.info("/" + command + " remove <player> <effect>"));
			sender.sendMessage(ChatMessage.info("/" + command + " remove <effect>"));
			sender.sendMessage(ChatMessage.info("/" + command + " reset <player>"));
			sender.sendMessage(ChatMessage.info("/" + command + " reset"));
			sender.sendMessage(ChatMessage.info("/" + command + " list"));
			
			return true;
		}
		
		if(arg.length >= 1)
		{
			arg = m_plugin.getProcessingVar().replace(arg);
			
			if(arg[0].toLowerCase().equals("add")){
				
				// The arguments are add, effect, duration and amplifier; a console sender with
				// four arguments matches no form, and nothing happens.
				if(arg.length == 4 && player != null)
				{
					PotionEffectType[] listEffect = PotionEffectType.values();
					int effect = -1;
					int duration = 0;
					int amplifier = 0;
					
					// Each parse failure returns at once, so a bad number leaves the target
					// untouched and sends no message.
					try{
						effect = Integer.parseInt(arg[1], 10);
					}catch(NumberFormatException nfe){
						return true;
					}
					
					try{
						duration = Integer.parseInt(arg[2], 10);
					}catch(NumberFormatException nfe){
						return true;
					}
					
					try{
						amplifier = Integer.parseInt(arg[3], 10);
					}catch(NumberFormatException nfe){
						return true;
					}
					
					// The id must index a type in PotionEffectType.values(), whose index 0 is empty.
					// Duration and amplifier go to createEffect as parsed.
					if(effect > 0 && effect < listEffect.length)
						player.addPotionEffect(PotionEffectType.getById(effect).createEffect(duration, amplifier));
				}
				
				// The named-player form works for any sender, including command blocks; an offline
				// or unknown name does nothing.
				if(arg.length == 5)
				{
					PotionEffectType[] listEffect = PotionEffectType.values();
					Player client = m_plugin.getServer().getPlayerExact(arg[1]);
					
					if(client != null){
						
						int effect = -1;
						int duration = 0;
						int amplifier = 0;
						
						try{
							effect = Integer.parseInt(arg[2], 10);
						}catch(NumberFormatException nfe){
							return true;
						}
						
						try{
							duration = Integer.parseInt(arg[3], 10);
						}catch(NumberFormatException nfe){
							return true;
						}
						
						try{
							amplifier = Integer.parseInt(arg[4], 10);
						}catch(NumberFormatException nfe){
							return true;
						}
						
						if(effect > 0 && effect < listEffect.length)
							client.addPotionEffect(PotionEffectType.getById(effect).createEffect(duration, amplifier));
					}
				}
			}
			
			else if(arg[0].toLowerCase().equals("remove")){
				
				if(arg.length == 2 && player != null)
				{
					PotionEffectType[] listEffect = PotionEffectType.values();
					int effect = - 1;
					
					try{
						effect = Integer.parseInt(arg[1], 10);
					}catch(NumberFormatException nfe){
						return true;
					}
					
					// Uses the same id bounds as add.
					if(effect > 0 && effect < listEffect.length)
						player.removePotionEffect(PotionEffectType.getById(effect));
				}
				
				if(arg.length == 3)
				{
					Player client = m_plugin.getServer().getPlayerExact(arg[1]);
					
					if(client != null){
						
						PotionEffectType[] listEffect = PotionEffectType.values();
						int effect = -1;
						
						try{
							effect = Integer.parseInt(arg[2], 10);
						}catch(NumberFormatException nfe){
							return true;
						}
						
						if(effect > 0 && effect < listEffect.length)
							client.removePotionEffect(PotionEffectType.getById(effect));
						
					}
					
				}
			}
			
			else if(arg[0].toLowerCase().equals("reset")){
				
				// Clears the sender's effects by walking only the effects currently active.
				if(arg.length == 1 && player != null)
				{
					Collection<PotionEffect> listEffect = player.getActivePotionEffects();
					Iterator<PotionEffect> iteratorEffect = listEffect.iterator();
					
					while(iteratorEffect.hasNext())
						player.removePotionEffect(iteratorEffect.next().getType());
				}
				
				if(arg.length == 2)
				{
					PotionEffectType[] listEffect = PotionEffectType.values();
					Player client = m_plugin.getServer().getPlayerExact(arg[1]);
					
					if(client != null){
						
						// For another player, every type from index 1 on is removed, active or
						// not.
						for(int i = 1; i < listEffect.length; i++)
							client.removePotionEffect(listEffect[i]);
						
					}
					
				}
				
			}
			
			
			
			else if(arg[0].toLowerCase().equals("list") && commandBlock == null)
			{
				
				// Builds one line of gold names, each followed by its purple index, as in name(1)
				// name(2); that index is the number add and remove expect.
				PotionEffectType[] nameList = PotionEffectType.values();
				String listFinal = "";
				
				sender.sendMessage(ChatMessage.title("--- Effect List ---"));
					
				for (int i = 1; i < nameList.length; i++)
				{
					listFinal += ChatColor.GOLD;
					listFinal += nameList[i].getName();
					listFinal += ChatColor.DARK_PURPLE;
					listFinal += "(" + i + ") ";
				}
				
				sender.sendMessage(listFinal);
				
				return true;
			}
				
			
		
			
			// Reached only for unknown codes.
			else
				sender.sendMessage(ChatMessage.errorCommand(command));
		}	
		
		// Every path returns true, so Bukkit never prints the command's usage text.
		return true;
	}
	
}
