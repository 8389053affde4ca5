/*
 * Removes every non-player entity within a radius of a centre, the centre being the sender's
 * location, the command block's block, or a saved point named in the arguments. The first word
 * picks the set: living scans only living entities, anything else scans all entities. Each entity
 * in range goes through KillEntity.process and is then removed from the world.
 */
package garrovia.command;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

import garrovia.UltraToolMain;
import garrovia.fonction.KillEntity;
import garrovia.message.ChatMessage;

public class Butcher implements CommandExecutor
{
	/**
	 * Used to reach the variable processor and the saved point store.
	 */
	private UltraToolMain m_plugin;
	
	public Butcher(UltraToolMain plugin)
	{
		m_plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg)
	{
		Player player = null;
		BlockCommandSender commandBlock = null;
		
		if (sender instanceof Player)
		{ player = (Player)sender; }
		else if (sender instanceof BlockCommandSender)
		{ commandBlock = (BlockCommandSender)sender; }
		
		// Help goes only to non-command-block senders with no arguments; a command block with no
		// arguments falls through and does nothing.
		if (arg.length == 0 && commandBlock == null)
		{
			sender.sendMessage(ChatMessage.title("Command Help"));
			sender.sendMessage(ChatMessage.info("/" + command + " entity <point> <rayon>"));
			sender.sendMessage(ChatMessage.info("/" + command + " entity <rayon>"));
			sender.sendMessage(ChatMessage.info("/" + command + " living <point> <rayon>"));
			sender.sendMessage(ChatMessage.info("/" + command + " living <rayon>"));
			sender.sendMessage(ChatMessage.info("/" + command + " <rayon>"));
			return true;
		}
		
		Float radius;
		String key;
		
		if (arg.length >= 1)
		{
			// Read before variable replacement, so a variable in the first word never changes
			// which branch runs.
			key = arg[0].toLowerCase();
			// The length checks below apply to the replaced array.
			arg = m_plugin.getProcessingVar().replace(arg);
			
			if (!(arg.length != 1 && arg.length != 2 && arg.length != 3))
			{
				radius = null;
				Location pointButcher = null;
				
				// With one argument that word is both radius and key: "/ubutcher 10" gives radius
				// 10 and key "10", taking the all-entities branch, while "/ubutcher living" fails
				// to parse and gets a syntax error.
				if (arg.length == 1 || arg.length == 2)
				{
					if (arg.length == 1)
					{ radius = parseFloat(arg[0]); }
					else
					{ radius = parseFloat(arg[1]); }
					
					// A sender that is neither player nor command block, such as the console, gets
					// no centre here, so the one- and two-argument forms remove nothing for it.
					if (player != null || commandBlock != null)
					{
						if (player != null)
						{ pointButcher = player.getLocation(); }
						else if (commandBlock != null)
						{ pointButcher = commandBlock.getBlock().getLocation(); }
					}
				}
				else if (arg.length == 3)
				{
					radius = parseFloat(arg[2]);
					// An unknown point name leaves the centre null and the command ends with no
					// message.
					pointButcher = m_plugin.getListPoint().get(arg[1]);
				}
				else
				{
					ChatMessage.errorSyntax(command);
				}
				
				// Only a missing radius is reported; a missing centre or world ends silently.
				if (radius == null)
				{
					sender.sendMessage(ChatMessage.errorSyntax(command));
					return true;
				}
				else if (pointButcher != null)
				{
					World map = pointButcher.getWorld();
					
					if (map != null)
					{
						double dst;
						
						if (key.equals("living"))
						{
							java.util.List<LivingEntity> listLivingEntity = map.getLivingEntities();
							
							for (int i = 0; i < listLivingEntity.size(); i++)
							{
								Location entityLoc = listLivingEntity.get(i).getLocation();
								dst = pointButcher.distance(entityLoc);
								
								// Strict comparison: a radius of 0 or below matches nothing since
								// distance is never negative, and a radius of 5 removes an entity
								// 4.9 blocks away but not one at exactly 5.
								if (dst < radius.floatValue())
								{
									if (listLivingEntity.get(i).getType() != EntityType.PLAYER)
									{
										KillEntity.process(m_plugin, listLivingEntity.get(i));
										listLivingEntity.get(i).remove();
									}
								}
							}
						}
						else if (key.equals("entity"))
						{
							java.util.List<Entity> listEntity = map.getEntities();
							
							for (int i = 0; i < listEntity.size(); i++)
							{
								Location entityLoc = listEntity.get(i).getLocation();
								dst = pointButcher.distance(entityLoc);
								
								if (dst < radius.floatValue())
								{
									if (listEntity.get(i).getType() != EntityType.PLAYER)
									{
										KillEntity.process(m_plugin, listEntity.get(i));
										listEntity.get(i).remove();
									}
								}
							}
						}
						else
						{
							// Any key other than living or entity lands here and scans all
							// entities, which is how the bare radius form works.
							java.util.List<Entity> listEntity = map.getEntities();
							
							for (int i = 0; i < listEntity.size(); i++)
							{
								Location entityLoc = listEntity.get(i).getLocation();
								dst = pointButcher.distance(entityLoc);
								
								if (dst < radius.floatValue())
								{
									if (listEntity.get(i).getType() != EntityType.PLAYER)
									{
										KillEntity.process(m_plugin, listEntity.get(i));
										listEntity.get(i).remove();
									}
								}
							}
						}
					}
				}
			}
		}
		
		return true;
	}
	/**
	 * Returns null instead of throwing on malformed text, so callers test for null to detect a bad
	 * radius.
	 */
	private Float parseFloat(String arg)
	{
		try
		{ return Float.parseFloat(arg); }
		catch(NumberFormatException nfe)
		{ return null; }
	}
}
