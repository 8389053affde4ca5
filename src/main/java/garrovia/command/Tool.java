/*
 * Gives the calling player a stick that stands for an aspiration or repulsion tool with a radius
 * and a power. Both values appear in the item's name and lore and are also stored as enchantment
 * levels on it. The radius is limited by the plugin configuration. Only players get the item.
 */
package garrovia.command;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import garrovia.UltraToolMain;
import garrovia.fonction.ProcessString;
import garrovia.message.ChatMessage;

/**
 * Class of command 'tool'
 *
 */
public class Tool implements CommandExecutor {

	/**
	 * The variable of MAIN PLUGIN
	 */
	private UltraToolMain m_plugin;

	/**
	 * Tool constructor
	 * @param plugin
	 */
	public Tool(UltraToolMain plugin){
		
		this.m_plugin = plugin;
	}
	
	/**
	 * Executable of command 'tool'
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
		
		// A command block with no arguments gets no help text and ends silently.
		if(arg.length == 0 && commandBlock == null){
			
			sender.sendMessage(ChatMessage.title("Command Help"));
			sender.sendMessage(ChatMessage.info("/" + command + " aspiration [radius] [pow]"));
			sender.sendMessage(ChatMessage.info("/" + command + " repulsion [radius] [pow]"));
			
			return true;
		}
		
		if(arg.length >= 1){
			
			// The keyword is read before variable replacement, so it must be typed literally,
			// while the radius and power may come from variables.
			String key = arg[0].toLowerCase();
			
			//Translate variable
			arg = this.m_plugin.getProcessingVar().replace(arg);
			
			// The console and command blocks fail this test and receive the command error below.
			if((key.equals("aspiration") || key.equals("repulsion")) && player != null){
				
				ItemStack item = new ItemStack(Material.STICK);
				
				ItemMeta itemMeta = item.getItemMeta();
				
				java.util.List<String> description = new ArrayList<>();
				
				// Both values default to 10 when they are left out.
				Integer radius = 10;
				Integer pow = 10;
				
				if(arg.length >= 2){
					
					radius = ProcessString.parseInt(arg[1]);
				}
				
				if(arg.length >= 3){
					
					pow = ProcessString.parseInt(arg[2]);
				}
				
				// A null result from ProcessString.parseInt is treated as a syntax error, and so
				// is the same result for pow below.
				if(radius == null){
					
					sender.sendMessage(ChatMessage.errorSyntax(command));
					
					return true;
				}
				
				// Only the radius is capped by the configured maximum; the power has no upper
				// bound here.
				if(radius > this.m_plugin.getPluginConfig().getToolRadiusMax()){
					
					sender.sendMessage(ChatMessage.error("Vous ne pouvez pas définir un rayon de plus de " + this.m_plugin.getPluginConfig().getToolRadiusMax() + " cubes"));
					
					return true;
				}
				
				if(pow == null){
					
					sender.sendMessage(ChatMessage.errorSyntax(command));
					
					return true;
				}
				
				if(key.equals("aspiration")){
					
					description.add(ChatColor.DARK_PURPLE + "Faite un clic droit pour");
					description.add(ChatColor.DARK_PURPLE + "aspirer ce qui vous entours");
					description.add(ChatColor.DARK_PURPLE + "dans un rayon de " + radius + " blocs");
					description.add(ChatColor.DARK_PURPLE + "avec une puissance de " + pow);
					
					itemMeta.setLore(description);
				}
				
				else{
					
					description.add(ChatColor.DARK_PURPLE + "Faite un clic droit pour");
					description.add(ChatColor.DARK_PURPLE + "repulser ce qui vous entours");
					description.add(ChatColor.DARK_PURPLE + "dans un rayon de " + radius + " blocs");
					description.add(ChatColor.DARK_PURPLE + "avec une puissance de " + pow);
					
					itemMeta.setLore(description);
				}
				
				//Set name
				if(key.equals("aspiration")){
					
					// The name lists both values, for example "aspiration 5,3".
					itemMeta.setDisplayName(ChatColor.GOLD + "aspiration " + radius + "," + pow);
				}
				
				else{
					
					itemMeta.setDisplayName(ChatColor.GOLD + "repulsion " + radius + "," + pow);
				}
				
				item.setItemMeta(itemMeta);
				
				//Set enchant
				item.addUnsafeEnchantment(Enchantment.SILK_TOUCH, radius);
				// Silk Touch carries the radius and Knockback carries the power, so "/tool
				// repulsion 5 3" gives Silk Touch 5 and Knockback 3. addUnsafeEnchantment is used
				// because these levels can exceed the normal limits.
				item.addUnsafeEnchantment(Enchantment.KNOCKBACK, pow);
				
				player.getInventory().addItem(item);
			}
			
			else{
				
				sender.sendMessage(ChatMessage.errorCommand(command));
			}
		}
		
		return true;
	}

}
