/*
 * Runs item tools for a player: shows the held item's material name and numeric values, swaps the
 * held item with the helmet, gives one item by index or name, duplicates the held stack, sets a
 * display name or lore with & colour codes, and adds an enchantment by index or name. Each
 * subcommand tests for a Player sender, so console or command-block senders reach the
 * unknown-command message. The subcommand word is read before variable processing, while the
 * remaining arguments are taken after it.
 */
package garrovia.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import garrovia.UltraToolMain;
import garrovia.fonction.ProcessString;
import garrovia.message.ChatMessage;

public class Item implements CommandExecutor {

	private UltraToolMain m_plugin;
	
	public Item(UltraToolMain plugin) 
	{
		m_plugin = plugin;
	}
		
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg)
	{
		
		Player player = null;
		BlockCommandSender commandBlock = null;
		
		if(sender instanceof Player)
			player = (Player) sender;
		else if(sender instanceof BlockCommandSender)
			commandBlock = (BlockCommandSender)sender;
		
		//display help
		if(arg.length == 0 && commandBlock == null)
		{		
			sender.sendMessage(ChatMessage.title("Command Help"));
			sender.sendMessage(ChatMessage.info("/" + command + " id"));
			sender.sendMessage(ChatMessage.info("/" + command + " hat"));
			sender.sendMessage(ChatMessage.info("/" + command + " give <id/name>"));
			sender.sendMessage(ChatMessage.info("/" + command + " copy"));
			sender.sendMessage(ChatMessage.info("/" + command + " name <name>"));
			sender.sendMessage(ChatMessage.info("/" + command + " lore <description>"));
			sender.sendMessage(ChatMessage.info("/" + command + " enchant <enchantment> <level>"));
			
			return true;		
		}
		
		if(arg.length >= 1)
		{
			// Read before replace runs, so a variable cannot supply the subcommand word here.
			String key = arg[0].toLowerCase();
			
			arg = m_plugin.getProcessingVar().replace(arg);
			
			if(key.equals("id") && player != null)
			{
				ItemStack item = player.getItemInHand();
				
				if(item == null)
					return true;
				
				Material handMaterial = item.getType();
				
				int handIntData = handMaterial.getId();
				byte handDataMat = item.getData().getData();
				
				player.sendMessage(ChatMessage.info("Item Name: " + ProcessString.niceString(handMaterial.name()) + ":" + ProcessString.niceString(item.getData().toString())));
				player.sendMessage(ChatMessage.info("Item Value: " + handIntData + ":" + handDataMat));
			}
			else if(key.equals("hat") && player != null)
			{
				EntityEquipment equipment = player.getEquipment();
				
				ItemStack helmet = equipment.getHelmet().clone();
				ItemStack hand = equipment.getItemInHand().clone();
				
				if(hand != null)
				{
					// Helmet and hand trade copies, so the old helmet ends up in the hand.
					equipment.setHelmet(hand);
					
					if(helmet != null)
					{
						equipment.setItemInHand(helmet);
					}
				}
			}
			else if(key.equals("give") && player != null)
			{
				if(arg.length >= 2)
				{
					// A numeric argument is a position in Material.values(), e.g. 0 picks the
					// first declared constant; anything that is not an integer is looked up by
					// name instead.
					Material[] listMaterial = Material.values();
					Material mat = null;
					Integer id = null;
					
					try
					{
						id = Integer.parseInt(arg[1], 10);
					}
					catch(NumberFormatException e) {}
					
					
					if(id != null)
					{
						// Out-of-range indexes, including negatives, only produce an error
						// message.
						if(id >= 0 && id < listMaterial.length)
						{
							mat = listMaterial[id];
						}
						else
						{
							player.sendMessage(ChatMessage.errorIdOut(id));
						}
					}
					else
					{
						mat = Material.getMaterial(arg[1]);
						
						if(mat == null)
							player.sendMessage(ChatMessage.errorNameUndef(arg[1]));
					}
					
					if(mat != null)
					{
						// Gives a single item of the material, since the stack is built with the
						// default amount.
						player.getInventory().addItem(new ItemStack(mat));
					}
				}
				else
				{
					player.sendMessage(ChatMessage.errorNbArg(command));
				}
			}
			else if(key.equals("copy") && player != null)
			{
				EntityEquipment equipment = player.getEquipment();
				
				ItemStack hand = equipment.getItemInHand().clone();
				
				if(hand != null)
				{
					player.getInventory().addItem(hand);
				}
			}
			else if((key.equals("name") || key.equals("lore")) && player != null)
			{
				ItemStack item = player.getItemInHand();
				
				// An empty hand holds air, which has no meta to name.
				if(item == null || item.getType() == Material.AIR)
					return true;
				
				ItemMeta itemMeta = item.getItemMeta();
				
				String strScan = "";
				
				// Joins the words after the subcommand with single spaces and turns & into §, e.g.
				// "&aFire Sword" becomes "§aFire Sword".
				for(int i = 1; i < arg.length; i++)
				{
					strScan += arg[i].replace('&', '§');
					
					if(i < arg.length - 1)
						strScan += " ";
				}
				
				if(key.equals("lore"))
				{
					List<String> listString = new ArrayList<>();
					// Each §r starts a new lore line and the marker itself is dropped, e.g.
					// "one&rtwo" gives the lines "one" and "two".
					String[] splitString = strScan.split("§r");
					
					for(int i = 0; i < splitString.length; i++)
					{
						listString.add(splitString[i]);
					}
					
					itemMeta.setLore(listString);
				}
				else if(key.equals("name"))
				{
					itemMeta.setDisplayName(strScan);
				}
					
				// The meta is a separate object, so edits to it take effect only when written back
				// to the item.
				item.setItemMeta(itemMeta);
			}
			else if(key.equals("enchant") && player != null)
			{
				ItemStack item = player.getItemInHand();
				
				if(item == null)
					return true;
				
				if(arg.length == 3)
				{
					Enchantment enchantment = null;
					Integer id = null;
					Integer level = null;
					
					//enchantment
					try
					{
						// As with give, a number is a position in Enchantment.values(); otherwise
						// the enchantment is looked up by name.
						id = Integer.parseInt(arg[1], 10);
					}
					catch( NumberFormatException nfe) { id = null; }
					
					if(id != null)
					{
						Enchantment[] listEnchantment = Enchantment.values();
						
						if(id >= 0 && id < listEnchantment.length)
						{
							enchantment = listEnchantment[id];
						}
					}
					else
					{
						enchantment = Enchantment.getByName(arg[1]);
					}
					
					//level
					try
					{
						level = Integer.parseInt(arg[2], 10);
					}
					catch( NumberFormatException nfe) { level = null; }
					
					//generate
					if(enchantment != null &&  level != null)
					{
						// An applicable enchantment with a level from 1 to its maximum goes
						// through addEnchantment; a level outside that range, e.g. 10 where the
						// maximum is 5, or an enchantment the item cannot normally take, goes
						// through addUnsafeEnchantment, which skips those limits.
						if(enchantment.canEnchantItem(item))
						{
							if(level > 0 && level <= enchantment.getMaxLevel())
							{
								item.addEnchantment(enchantment, level);
								sender.sendMessage(ChatMessage.info("L'enchantement '" + ProcessString.niceString(enchantment.getName()) + "' a été ajouté!"));
							}
							else
							{
								item.addUnsafeEnchantment(enchantment, level);
								sender.sendMessage(ChatMessage.info("L'enchantement '" + ProcessString.niceString(enchantment.getName()) + "' a été ajouté! Le level dépasse celui normalement autorisé!"));
							}
						}
						else
						{
							item.addUnsafeEnchantment(enchantment, level);
							sender.sendMessage(ChatMessage.info("L'enchantement '" + ProcessString.niceString(enchantment.getName()) + "' a été ajouté! L'enchantement ne peut pas être attribué à cette item en temps normal!"));
						}									
					}
					else
					{
						// Sent when the enchantment is unknown or the level is not an integer; an
						// argument count other than three does nothing.
						sender.sendMessage(ChatMessage.info("Vérifier la syntax de votre commande"));
					}
				}
			}
			else
			{
				// Also reached by every non-player sender, since each branch above requires a
				// player.
				sender.sendMessage(ChatMessage.errorCommand(command));
			}
		}
		
		return true;
	}
}
