/*
 * Runs a mob-description test as a condition: the arguments describe a mob group, TestMob.test
 * evaluates it around the sender's location, and the boolean result is reported. Players and the
 * console get a text line, while a command block gets a redstone pulse beside it through
 * ConditionBlock.active. With no arguments, or with the word help, it prints usage instead, except
 * to command blocks.
 */
package garrovia.condition;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import garrovia.UltraToolMain;
import garrovia.mob.GroupMobData;
import garrovia.mob.TestMob;

public class IfEntitySpecific
{
    /**
     * Returns true on every path.
     */
    public static boolean process(UltraToolMain plugin, CommandSender sender, String command, String[] arg)
    {
        // --- Gestion du lanceur de la commande---
        Player player = null;
        BlockCommandSender commandBlock = null;
        if(sender instanceof Player)
            player = (Player)sender;
        else if(sender instanceof BlockCommandSender)
            commandBlock = (BlockCommandSender)sender;
        
        // --- Aide ---
        if(arg.length == 0 && commandBlock == null)
        {
            sender.sendMessage(ChatColor.DARK_PURPLE + "--- Command Help ---");
            sender.sendMessage(ChatColor.GOLD + "/" + command + " <argument>");
            sender.sendMessage(ChatColor.GOLD + "/" + command + " help");
            return true;
        }
        
        // --- Gestion des arguments ---
        if(arg.length >= 1)
        {
            // The word help shows the argument syntax only to players and the console; from a
            // command block it is passed on to the test like any other argument.
            if(arg[0].toLowerCase().equals("help") && commandBlock == null)
            {
                // Afficher l'aide
                sender.sendMessage(ChatColor.DARK_PURPLE + "--- Argument Mob ---");
                sender.sendMessage(ChatColor.GOLD + "o:<id> - invoquer une entiter a partir de son id");
                sender.sendMessage(ChatColor.GOLD + "k:<kit> - donner un kit particulié a un mob");
                sender.sendMessage(ChatColor.GOLD + "l:<life> - attribuer un nb de point de vie");
                sender.sendMessage(ChatColor.GOLD + "n:<name> - nom attribuer au mob");
                sender.sendMessage(ChatColor.DARK_PURPLE + "--- Argument Group ---");
                sender.sendMessage(ChatColor.GOLD + "p:<point> - donner un point de spawn");
                sender.sendMessage(ChatColor.GOLD + "q:<quantiter> - nombre de répétition");
                sender.sendMessage(ChatColor.GOLD + "r:<rayon> - applique rayon de spawn aléatoire");
            }
            else
            {
                boolean answer = false;
                Location myLocation = null;
                // A fresh GroupMobData is built on each call, so no settings carry over between
                // runs.
                GroupMobData groupMobData = new GroupMobData();
                
                // A command block's location is moved by 0.5 on x and z to the centre of its
                // block; getBlockX and getBlockZ floor back to the same block, so
                // ConditionBlock.active still searches around the command block itself.
                if(player != null)
                    myLocation = player.getLocation();
                else if(commandBlock != null)
                    myLocation = commandBlock.getBlock().getLocation().add(0.5, 0, 0.5);
                
                // The spawn location is set before the arguments are processed; from the console
                // it is null, and processing still runs, but the test below is skipped.
                groupMobData.setSpawnLocation(myLocation);
                groupMobData.processing(plugin, arg);
                
                // Si tout est correcte
                if(myLocation != null)
                {
                    // On obtient la réponse
                    answer = TestMob.test(plugin, groupMobData);
                    
                    // Execution de l'action
                    if(commandBlock != null)
                        ConditionBlock.active(plugin, myLocation, answer);
                    else
                        sender.sendMessage(command + " = " + answer);
                }
            }
        }
        return true;
    }
}
