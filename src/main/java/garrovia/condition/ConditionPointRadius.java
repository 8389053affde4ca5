/*
 * Base command for radius conditions: it resolves a centre point and a radius from the arguments,
 * asks the subclass's getAnswer whether the condition holds there, and reports the result. Players
 * and the console get a text line with the point, radius and answer. A command block instead gets
 * the answer turned into a redstone pulse by ConditionBlock.active at its own location. The centre
 * is either the sender's position or a named point from the plugin's point list.
 */
package garrovia.condition;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import garrovia.UltraToolMain;
import garrovia.list.ListPoint;

/**
 * Package-private and abstract; a subclass supplies only getAnswer and inherits the parsing and
 * reporting.
 */
abstract class ConditionPointRadius implements CommandExecutor
{
    /**
     * Package-private so that subclasses in this package can reach the plugin.
     */
    UltraToolMain m_plugin;
    
    public ConditionPointRadius(UltraToolMain plugin)
    {
        m_plugin = plugin;
    }
    
    /**
     * Called only with a non-null centre and the parsed radius, and must return whether the
     * condition holds around that centre.
     */
    abstract boolean getAnswer(Location location, int radius);
    
    public boolean onCommand(CommandSender sender, Command cmd,  String command, String[] arg)
    {
        ListPoint listPoint = m_plugin.getListPoint();
        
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
            // Help goes only to players and the console when no arguments are given; a command
            // block with no arguments ends with no effect.
            sender.sendMessage(ChatColor.DARK_PURPLE + "--- Command Help ---");
            sender.sendMessage(ChatColor.GOLD + "/" + command + " <radius>");
            sender.sendMessage(ChatColor.GOLD + "/" + command + " <point> <radius>");
            return true;
        }
        
        // --- Gestion des arguments ---
        if(arg.length >= 1)
        {
            // answer is only computed once both the centre and the radius resolve; more than two
            // arguments match neither form and end with no output.
            boolean answer = false;
            
            Location myLocation = null;
            Location pointLocation = null;
            // -1 marks "no radius parsed", so a radius actually given as -1 is treated the same
            // way and nothing runs.
            int radius = -1;
            
            // Les arguments ne contiennent que le rayon
            if(arg.length == 1)
            {
                // The console has neither a player nor a block, so myLocation, and with it the
                // centre, stays null and the one-argument form does nothing.
                if(player != null)
                    myLocation = player.getLocation();
                else if(commandBlock != null)
                    myLocation = commandBlock.getBlock().getLocation();
                pointLocation = myLocation;
                try {
                    // A non-numeric radius such as "5m" or "2.5" ends the command silently.
                    radius = Integer.parseInt(arg[0], 10);
                } catch (NumberFormatException nfe) {
                    return true;
                }
            }
            
            // Les arguments ne contiennent le rayon + le point
            if(arg.length == 2)
            {
                if(player != null)
                    myLocation = player.getLocation();
                else if(commandBlock != null)
                    myLocation = commandBlock.getBlock().getLocation();
                // A point name missing from the list gives a null centre and ends silently;
                // myLocation is still set because a command block pulses its own neighbours, not
                // the point's.
                pointLocation = listPoint.get(arg[0]);
                try {
                    radius = Integer.parseInt(arg[1], 10);
                } catch (NumberFormatException nfe) {
                    return true;
                }
            }
            
            // Si tout est correcte
            if(pointLocation != null && radius != -1)
            {
                // On obtient la réponse
                answer = getAnswer(pointLocation, radius);
                
                // Execution de l'action
                if(commandBlock != null)
                    ConditionBlock.active(m_plugin, myLocation, answer);
                else
                    sender.sendMessage(command + " l:[" +
                        pointLocation.getBlockX() + "," +
                        pointLocation.getBlockY() + "," +
                        pointLocation.getBlockZ() + "] r:" +
                        radius + " = " + answer);
            }
        }
        return true;
    }
}
