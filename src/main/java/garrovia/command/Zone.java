/*
 * Handles a zone command that saves a player's current cuboid selection under a name and then
 * fills, replaces, lists, deletes or describes named zones. Each call first works out whether the
 * sender is a player or a command block, passes the arguments through the plugin's variable
 * processor, then dispatches on the first argument. Zones are kept in the plugin's shared zone
 * list, and block specs are parsed by a BlockManager whose setBlock is applied cell by cell over
 * the cuboid's box. Command blocks get no help, list or info output and delete zones silently.
 */
package garrovia.command;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import garrovia.UltraToolMain;
import garrovia.list.ListPlayerCuboid;
import garrovia.list.ListZone;
import garrovia.message.ChatMessage;
import garrovia.worldedit.BlockManager;
import garrovia.worldedit.Cuboid;

public class Zone implements CommandExecutor
{
    /**
     * Plugin reference, kept for the variable processor used on every command.
     */
    private UltraToolMain m_plugin;
    /**
     * Named zones shared through the plugin; written by set and del, read by the fill, replace,
     * list and info branches.
     */
    private ListZone m_listZone;
    /**
     * Per-player selections; only read here, by the two-argument set.
     */
    private ListPlayerCuboid m_listPlayerCuboid;
    
    /**
     * Both lists are fetched once here, so they must be the ones the plugin keeps using after this
     * executor is built.
     */
    public Zone(UltraToolMain plugin)
    {
        m_plugin = plugin;
        m_listZone = m_plugin.getListZone();
        m_listPlayerCuboid = m_plugin.getListPlayerCuboid();
    }

    /**
     * Every path returns true, including unknown or malformed input, so Bukkit never shows the
     * command's usage text; problems are reported through ChatMessage text or not at all.
     */
    public boolean onCommand(CommandSender sender, Command cmd,  String command, String[] arg)
    {
        // --- Gestion du lanceur de la commande---
        Player player = null;
        // At most one of player and commandBlock is set; the console leaves both null, and the
        // branches below use that to decide who gets messages.
        BlockCommandSender commandBlock = null;
        if(sender instanceof Player)
            player = (Player)sender;
        else if(sender instanceof BlockCommandSender)
            commandBlock = (BlockCommandSender)sender;
        
        // --- Aide ---
        if(arg.length == 0 && commandBlock == null)
        {
            // Reached only with no arguments from a player or the console; a command block with no
            // arguments falls through to the final return and does nothing.
            sender.sendMessage(ChatMessage.title("Command Help"));
            sender.sendMessage(ChatMessage.info("/" + command + " set <zone> - définir une zone"));
            sender.sendMessage(ChatMessage.info("/" + command + " set <zone> <blockid> - remplacer une zone par des blocks"));
            sender.sendMessage(ChatMessage.info("/" + command + " replace <zone> <blocks> - remplacer tout sauf l'air"));
            sender.sendMessage(ChatMessage.info("/" + command + " replace <zone> <blocks> <blocks> - remplacer des blocks par d'autres"));
            sender.sendMessage(ChatMessage.info("/" + command + " list - liste des zones"));
            sender.sendMessage(ChatMessage.info("/" + command + " del <zone> - supprime une zone"));
            sender.sendMessage(ChatMessage.info("/" + command + " info <zone> - information concernant une zone"));
            return true;
        }
        
        // --- Gestion des arguments ---
        if(arg.length >= 1)
        {
            // --- Gestion des variables ---
            arg = m_plugin.getProcessingVar().replace(arg);
            
            // --- Gestion de la commande ---
            if(arg[0].toLowerCase().equals("set"))
            {
                // Two arguments save the selection under a name and three arguments fill an
                // existing zone; any other count does nothing.
                if(arg.length == 2)
                {
                    // Asigne une nouvelle zone
                    if(player != null)
                    {
                        // The name must pass isCorrectString, and a rejected name gets no message;
                        // only players reach this point, so the console and command blocks cannot
                        // save a selection.
                        if(isCorrectString(arg[1]) && player != null)
                        {
                            Cuboid zone = m_listPlayerCuboid.get(player);
                            if(zone != null)
                            {
                                if(zone.isValid()) // Si l'objet est valide
                                {
                                    // Stores a clone of the selection rather than the selection
                                    // object itself.
                                    m_listZone.put(arg[1], zone.clone());
                                    sender.sendMessage(ChatMessage.info("Zone modifier: " + arg[1]));
                                }
                                else
                                    sender.sendMessage(ChatMessage.info("Vous devez selectionné une zone valide"));
                            }
                            else
                                sender.sendMessage(ChatMessage.info("Vous devez selectionné une zone"));
                        }
                    }
                }
                else if(arg.length == 3)
                {
                    // remplacer une zone par un block
                    if(m_listZone.contains(arg[1]))
                    {
                        // Unknown zone names and invalid block specs end silently at the final
                        // return; any sender type, including a command block, can fill.
                        Cuboid cuboid = m_listZone.get(arg[1]);
                        // Gestion de l'objet blockManager
                        BlockManager blockManager = new BlockManager();
                        // Parses the block spec from the third argument; isValid then reports
                        // whether it can be used.
                        blockManager.processing(arg[2]);
                        
                        if(blockManager.isValid())
                        {
                        	// Parcour les blocks sur la zone cible
        					World world = cuboid.getWorld();
        					// Upper bounds are exclusive: a zone at x 10 with size 3 visits x 10,
        					// 11 and 12, so each axis covers exactly size cells.
        					int sizex = cuboid.getPosX() + cuboid.getSizeX();
        					int sizey = cuboid.getPosY() + cuboid.getSizeY();
        					int sizez = cuboid.getPosZ() + cuboid.getSizeZ();
        					for(int x = cuboid.getPosX() ; x < sizex ; x ++){
        						for(int y = cuboid.getPosY() ; y < sizey ; y ++){
        							for(int z = cuboid.getPosZ() ; z < sizez ; z ++){
        								Block block = world.getBlockAt(x, y, z);
        								// Every block in the zone goes through setBlock, air
        								// included.
        								blockManager.setBlock(block);
        							}
        						}
        					}
                            return true;
                        }
                    }        
                }
            }
            else if(arg[0].toLowerCase().equals("replace"))
            {
                // Three arguments replace every non-air block and four arguments replace only the
                // blocks the first spec matches; either way the zone must already exist, or
                // nothing happens.
                if((arg.length == 3 || arg.length == 4) && m_listZone.contains(arg[1]))
                {
                    Cuboid cuboid = m_listZone.get(arg[1]);
                    // Gestion de l'objet blockManager
                    BlockManager oldBlockManager = null;
                    BlockManager newBlockManager = new BlockManager();
                    // With four arguments arg[2] is the filter and arg[3] the replacement; with
                    // three, arg[2] is the replacement and oldBlockManager stays null, which
                    // selects the non-air mode inside the loop.
                    if(arg.length == 4)
                    {
                        // Donner une liste + un remplacement
                        oldBlockManager = new BlockManager();
                        oldBlockManager.processing(arg[2]);
                        newBlockManager.processing(arg[3]);
                    }
                    else
                    {
                        // Donner seulement un remplacement
                        newBlockManager.processing(arg[2]);
                    }
                    
                    // Only the replacement spec is checked for validity before the loop runs.
                    if(newBlockManager.isValid())
                    {
                        // Parcour les blocks sur la zone cible
    					World world = cuboid.getWorld();
    					// Same exclusive bounds as the fill branch, e.g. y from 60 with size 5
    					// covers 60 to 64.
    					int sizex = cuboid.getPosX() + cuboid.getSizeX();
    					int sizey = cuboid.getPosY() + cuboid.getSizeY();
    					int sizez = cuboid.getPosZ() + cuboid.getSizeZ();
    					for(int x = cuboid.getPosX() ; x < sizex ; x ++){
    						for(int y = cuboid.getPosY() ; y < sizey ; y ++){
    							for(int z = cuboid.getPosZ() ; z < sizez ; z ++){
    								Block block = world.getBlockAt(x, y, z);
    								// With a null filter, air cells are skipped so only existing
    								// blocks change; otherwise a cell changes only when the
    								// filter's contain accepts it.
    								if(oldBlockManager == null)
                                    {
                                        if(!block.getType().equals(Material.AIR)){
    										newBlockManager.setBlock(block);
                                        }
                                    }
                                    else
                                    {
                                        if(oldBlockManager.contain(block)){
    										newBlockManager.setBlock(block);
                                        }
                                    }
                                }
                            }
                        }
                        return true;
                    }
                }
            }
            else if(arg[0].toLowerCase().equals("list"))
            {
                // Command blocks get nothing from list, not even the title.
                if(commandBlock != null)
                    return true;
                sender.sendMessage(ChatMessage.title("Zone List"));
                // Starts from ChatMessage.info of an empty string and appends each name followed
                // by " ; ", so zones a and b produce that prefix plus "a ; b ; " in a single
                // message.
                String listZone = ChatMessage.info("");
                List<String> nameList = m_listZone.getList();
                for(int i = 0 ; i < nameList.size() ; i++)
                {
                    listZone += nameList.get(i) + " ; ";
                }
                sender.sendMessage(listZone);
                return true;
            }
            else if(arg[0].toLowerCase().equals("del"))
            {
                // Only the two-argument form deletes; players and the console get a confirmation,
                // while command blocks delete silently.
                if(arg.length == 2)
                {
                    // Si c'est une action effectuer depuis un block de commande
                    if(commandBlock != null)
                        m_listZone.remove(arg[1]);
                    else
                    {
                        m_listZone.remove(arg[1]);
                        sender.sendMessage(ChatMessage.info("Zone supprimer: " + arg[1]));
                    }
                }
            }
            else if(arg[0].toLowerCase().equals("info"))
            {
                // Info is for players and the console only, and an unknown zone name produces no
                // output.
                if(arg.length == 2 && commandBlock == null)
                {
                    if(m_listZone.contains(arg[1]))
                    {
                        Cuboid cuboid = m_listZone.get(arg[1]);
                        Location pos1 = cuboid.getPosition1();
                        Location pos2 = cuboid.getPosition2();
                        // Position is the corner the fill and replace loops start from, printed
                        // separately from the two selected points.
                        String infoPos = cuboid.getPosX() + ", " + cuboid.getPosY() + ", " + cuboid.getPosZ();
                        String infoSize = cuboid.getSizeX() + "x" + cuboid.getSizeY() + "x" + cuboid.getSizeZ();
                        
                        sender.sendMessage(ChatMessage.title("Info Zone: " + arg[1]));
                        sender.sendMessage(ChatMessage.info("Point 1: " + getStringLocation(pos1)));
                        sender.sendMessage(ChatMessage.info("Point 2: " + getStringLocation(pos2)));
                        sender.sendMessage(ChatMessage.info("Position: " + infoPos));
                        sender.sendMessage(ChatMessage.info("Size: " + infoSize));
                        sender.sendMessage(ChatMessage.info("Volume: " + cuboid.getVolume()));
                    }
                }
            }
            else
            {
                // Only an unrecognised first word gets the error text; known subcommands with the
                // wrong argument count end silently.
                sender.sendMessage(ChatMessage.errorCommand(command));
            }
        }
        return true;
    }
    
    /**
     * Formats block coordinates, which floor the exact ones: a location at 10.7, 64.0, -3.2 gives
     * "x: 10, y: 64, z: -4".
     */
    private String getStringLocation(Location location)
    {
        String info = "";
        info += "x: " + location.getBlockX();
        info += ", y: " + location.getBlockY();
        info += ", z: " + location.getBlockZ();
        return info;
    }
    
    /**
     * Accepts only [0-9A-Za-z_]. An empty string returns true.
     */
    public boolean isCorrectString(String text)
	{
		// Stops at the first rejected character: "my_zone2" passes, while "my-zone" fails at the
		// '-' and accented letters such as 'é' also fail.
		for(int i = 0 ; i < text.length() ; i ++){
			if(!(text.charAt(i) >= '0' && text.charAt(i) <= '9') &&
               !(text.charAt(i) >= 'A' && text.charAt(i) <= 'Z') &&
               !(text.charAt(i) >= 'a' && text.charAt(i) <= 'z') &&
               !(text.charAt(i) == '_'))
				return false;
        }
		return true;
	}
}
