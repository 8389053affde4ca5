/*
 * Saves named inventory snapshots in the plugin's ListInv store and writes them back into
 * containers or players. The replace, drop and clear forms start from the sender's position, a
 * command block's block or a player's location, and step upward one block at a time until they
 * meet a block whose state holds an inventory; only that first container is touched. The set form
 * stores the player's contents under a name that passes isCorrectString, get copies a stored array
 * into the sender or into a named online player, and del and list manage the store. Arguments pass
 * through variable processing before the subcommand is matched.
 */
package garrovia.command;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import garrovia.UltraToolMain;
import garrovia.list.ListInv;
import garrovia.message.ChatMessage;

public class Inv implements CommandExecutor {

	private UltraToolMain m_plugin;
	/**
	 * Fetched once at construction and shared by every subcommand.
	 */
	private ListInv m_listInv;
	
	public Inv(UltraToolMain plugin) 
	{
		m_plugin = plugin;
		m_listInv = m_plugin.getListInv();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg) {
		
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
			sender.sendMessage(ChatMessage.info("/" + command + " replace <inv>"));
			sender.sendMessage(ChatMessage.info("/" + command + " drop <inv>"));
			sender.sendMessage(ChatMessage.info("/" + command + " clear"));
			sender.sendMessage(ChatMessage.info("/" + command + " del <inv>"));
			sender.sendMessage(ChatMessage.info("/" + command + " get <pseudo> <inv>"));
			sender.sendMessage(ChatMessage.info("/" + command + " get <inv>"));
			sender.sendMessage(ChatMessage.info("/" + command + " set <inv>"));
			sender.sendMessage(ChatMessage.info("/" + command + " list"));
			return true;
		}
		
		if(arg.length >= 1)
		{
			arg = m_plugin.getProcessingVar().replace(arg);
			
			// Needs exactly two arguments; "replace" alone or with extra words falls through to
			// the unknown-command message at the end.
			if(arg[0].toLowerCase().equals("replace") && arg.length == 2)
			{
				if(commandBlock != null || player != null)
				{
					Location chestLocation = null;
					Location researchChest;
					
					if(commandBlock != null)
						chestLocation = commandBlock.getBlock().getLocation();
					else if(player != null)
						chestLocation = player.getLocation();
					
					if(chestLocation != null)
					{
						// add moves the Location in place, so the search walks a copy rather than
						// the sender's position.
						researchChest = chestLocation.clone();
						
						// The first add runs before any block is read, so the starting block is
						// never checked; from y 64 the search reads y 65 up to y 255 and then
						// stops.
						while(researchChest.getBlockY() < 255)
						{
							Block block = researchChest.add(0d, 1d, 0d).getBlock();
							
							if(block != null)
							{
								BlockState blockState = block.getState();
								
								if(blockState instanceof InventoryHolder)
								{
									InventoryHolder inventoryHolder = (InventoryHolder)blockState;
									Inventory inventory = inventoryHolder.getInventory();
									
									// When the store has nothing under this name the container is
									// left untouched, yet the loop still ends here.
									ItemStack[] item = m_listInv.get(arg[1] );
								
									if(inventory != null && item != null)
									{
										// Clearing first makes this a replacement; addItem then
										// fills slots in order, so stacks do not keep their saved
										// slot positions, and anything addItem cannot fit is left
										// out.
										inventory.clear();
										
										for(int i = 0; i < item.length; i++)
											inventory.addItem(item[i]);
									}
									
									break;
								}
							}
						}
						
					}
				}
				else
				{
					sender.sendMessage("Vous ne pouvez pas effectuer cette action depuis la console");
				}
			}
			else if(arg[0].toLowerCase().equals("drop") && arg.length == 2)
			{
				if(commandBlock != null || player != null)
				{
					Location chestLocation = null;
					Location researchChest;
					
					if(commandBlock != null)
						chestLocation = commandBlock.getBlock().getLocation();
					else if(player != null)
						chestLocation = player.getLocation();
					
					if(chestLocation != null)
					{
						researchChest = chestLocation.clone();
						
						while(researchChest.getBlockY() < 255)
						{
							Block block	 = researchChest.add(0d, 1d, 0d).getBlock();
							
							if(block != null)
							{
								BlockState blockState = block.getState();
								
								if(blockState instanceof InventoryHolder)
								{
									InventoryHolder inventoryHolder = (InventoryHolder)blockState;
									Inventory inventory = inventoryHolder.getInventory();
									
									ItemStack[] item = m_listInv.get(arg[1] );
								
									if(inventory != null && item != null)
									{	
										// Same search as replace but without clearing, so the
										// stored items are added on top of what the container
										// already holds.
										for(int i = 0; i < item.length; i++)
											inventory.addItem(item[i]);
									}
									
									break;
								}
							}
						}
						
					}
				}
				else
				{
					sender.sendMessage("Vous ne pouvez pas effectuer cette action depuis la console");
				}
			}
			else if(arg[0].toLowerCase().equals("clear"))
			{
				// Takes no inventory name and does not check the argument count.
				if(commandBlock != null || player != null)
				{
					Location chestLocation = null;
					Location researchChest;
					
					if(commandBlock != null)
						chestLocation = commandBlock.getBlock().getLocation();
					else if(player != null)
						chestLocation = player.getLocation();
					
					if(chestLocation != null)
					{
						researchChest = chestLocation.clone();
						
						while(researchChest.getBlockY() < 255)
						{
							Block block = researchChest.add(0d, 1d, 0d).getBlock();
							
							if(block != null)
							{
								BlockState blockState = block.getState();
								if(blockState instanceof InventoryHolder)
								{
									InventoryHolder inventoryHolder = (InventoryHolder)blockState;
									Inventory inventory = inventoryHolder.getInventory();
									
									if(inventory != null)
										inventory.clear();
									
									break;
								}
							}
						}
					}
				}
				else
				{
					sender.sendMessage("Vous ne pouvez pas effectuer cette action depuis la console");
				}
			}
			else if(arg[0].toLowerCase().equals("set"))
			{
				if(arg.length == 2)
				{
					// The name is checked before the sender type, so a command block with a bad
					// name gets the console wording; from the console a valid name does nothing.
					if(!isCorrectString(arg[1]))
					{
						if(player != null)
							sender.sendMessage(ChatMessage.info(arg[1] + " n'est pas un nom d'inventaire valide!"));
						else
							sender.sendMessage("Vous ne pouvez définir un inventaire depuis la console!");
						
						return true;
					}
										
					if(player != null)
					{
						PlayerInventory playerInventory = player.getInventory();					
						
						// Null slots become AIR stacks, so the stored array has no null entries;
						// the fill works on the cloned array.
						ItemStack[] contents = playerInventory.getContents().clone();
						
						for(int i = 0; i < contents.length; i++)
						{
							if(contents[i] == null)
								contents[i] = new ItemStack(Material.AIR);
						}
						
						m_listInv.set(arg[1], contents);
						
						sender.sendMessage(ChatMessage.info("inventaire modifier: " + arg[1]));
					}
				}
			}
			else if(arg[0].toLowerCase().equals("list") && commandBlock == null)
			{
				// Refused for command blocks, which fall through to the unknown-command message;
				// names are joined with " ; ", e.g. a and b give "a ; b ; ".
				List<String> nameList = m_listInv.getList();
				
				sender.sendMessage(ChatMessage.title("Inv List"));
				
				String messageListInv = ChatMessage.info("");
				
				for(int i = 0; i < nameList.size(); i++)
				{
					messageListInv += nameList.get(i) + " ; ";
				}
				
				sender.sendMessage(messageListInv);
			}
			else if(arg[0].toLowerCase().equals("del"))
			{
				if(arg.length == 2)
				{
					// Both branches remove the entry; only a non-block sender gets a confirmation,
					// whether or not the name existed.
					if(commandBlock != null)
					{
						m_listInv.remove(arg[1]);
					}
					else
					{
						m_listInv.remove(arg[1]);					
						sender.sendMessage(ChatMessage.info("Inventaire supprimer: " + arg[1]));
					}
				}
			}
			else if(arg[0].toLowerCase().equals("get"))
			{
				// Two arguments load into the sender if it is a player; three load into the online
				// player whose name matches exactly. An unknown player or inventory name does
				// nothing and sends no message.
				if(arg.length == 2)
				{
					if(player != null)
					{
						ItemStack[] inv = m_listInv.get(arg[1]);
						
						if(inv != null)
						{
							PlayerInventory playerInventory = player.getInventory();	
							
							playerInventory.clear();
							
							for(int i = 0; i < inv.length; i++)
								playerInventory.addItem(inv[i]);
						}
					}
				}
				else if(arg.length == 3)
				{
					Player client = m_plugin.getServer().getPlayerExact(arg[1]);
					
					if(client != null)
					{
						ItemStack[] inv = m_listInv.get(arg[2]);
							
						if(inv != null)
						{
							PlayerInventory playerInventory = client.getInventory();	
								
							playerInventory.clear();
								
							for(int i = 0; i < inv.length; i++)
								playerInventory.addItem(inv[i]);
						}
					}
				}
			}
			else
			{
				// Also reached by a known word with the wrong argument count, such as "drop" with
				// no name.
				sender.sendMessage(ChatMessage.errorCommand(command));
			}
		}
		return true;
	}
	
	/**
	 * Accepts only ASCII digits, letters and underscores, checked per character; "my_inv2" passes,
	 * "my-inv" fails at '-', and an empty string passes because the loop never runs.
	 */
	public boolean isCorrectString(String text)
	{
		for(int i = 0; i < text.length(); i++)
		{
			if((text.charAt(i) < '0' || text.charAt(i) > '9') && (text.charAt(i) < 'A' || text.charAt(i) > 'Z') && (text.charAt(i) < 'a' || text.charAt(i) > 'z') && (text.charAt(i) != '_'))
				return false;
		}
		
		return true;
	}
}
