/*
 * Handles the kit command, which saves a player's worn armour and held item under a name and later
 * puts them back onto a player. Arguments first pass through the plugin's variable replacement,
 * and then the first one picks a subcommand: set, list, del or get. Anything else gets the command
 * error message. Every kit is stored in and read from the kit list taken from the plugin at
 * construction, as a five-slot array, so set and get must keep the same slot order. Players,
 * command blocks and other senders are told apart so that help, listing and some confirmations are
 * withheld from command blocks.
 */
package garrovia.command;

import org.bukkit.Material;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

import garrovia.UltraToolMain;
import garrovia.list.ListKit;
import garrovia.message.ChatMessage;

public class Kit implements CommandExecutor
{
    /**
     * Supplies the variable replacement applied to the arguments, the server used for player
     * lookups, and the kit list.
     */
    private UltraToolMain m_plugin;
    /**
     * Read once in the constructor, so every later subcommand works on this same object.
     */
    private ListKit m_listKit;
    
    /**
     * Calls getListKit() right away, so the plugin must already be able to return its kit list
     * when this executor is created.
     */
    public Kit(UltraToolMain plugin)
    {
        this.m_plugin = plugin;
        this.m_listKit = this.m_plugin.getListKit();
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg)
    {
        // Both stay null unless the sender is of that type; later branches test these nulls to
        // tell in-game players, command blocks and other senders such as the console apart.
        Player player = null; 
        BlockCommandSender commandBlock = null;
        
        if (sender instanceof Player)
        {
            player = (Player)sender;
        }
        else if (sender instanceof BlockCommandSender)
        {
            commandBlock = (BlockCommandSender)sender;
        }
        
        // With no arguments a command block gets no help; it falls through to the final return
        // with no output.
        if (arg.length == 0 && commandBlock == null)
        {
            sender.sendMessage(ChatMessage.title("Command Help"));
            sender.sendMessage(ChatMessage.info("/" + command + " del <kit>"));
            sender.sendMessage(ChatMessage.info("/" + command + " get <pseudo> <kit>"));
            sender.sendMessage(ChatMessage.info("/" + command + " get <kit>"));
            sender.sendMessage(ChatMessage.info("/" + command + " set <kit>"));
            sender.sendMessage(ChatMessage.info("/" + command + " list"));
            return true;
        }
        
        if (arg.length >= 1)
        {
            // Replacement runs before matching, so the subcommand word and the kit names below are
            // the replaced values.
            arg = this.m_plugin.getProcessingVar().replace(arg);
            
            // Subcommand words are compared lower-cased, so SET and set both match; the kit name
            // in arg[1] is passed on with its case unchanged.
            if (arg[0].toLowerCase().equals("set"))
            {
                // Any other argument count for set does nothing and gets no reply.
                if (arg.length == 2)
                {
                    // A sender that is not a player gets the player-only message only when the
                    // name is invalid; with a valid name such a sender gets no reply and nothing
                    // is stored.
                    if (!this.isCorrectString(arg[1]))
                    {
                        if (player != null)
                        {
                            sender.sendMessage(ChatMessage.info(arg[1] + " n'est pas un nom de kit valide!"));
                        }
                        else
                        {
                            sender.sendMessage(ChatMessage.info("Vous ne pouvez définir qu'en tant que joueur"));
                        }
                    }
                    else
                    {
                        if (player != null)
                        {
                            EntityEquipment entityEquipment = player.getEquipment();
                            // Positions 0 to 4 are helmet, chestplate, leggings, boots and held
                            // item, which is the order the get branches read back.
                            ItemStack[] equipment = 
                                    {new ItemStack(Material.AIR),
                                    new ItemStack(Material.AIR),
                                    new ItemStack(Material.AIR),
                                    new ItemStack(Material.AIR),
                                    new ItemStack(Material.AIR)
                                    };
                            
                            equipment[0] = entityEquipment.getHelmet();
                            equipment[1] = entityEquipment.getChestplate();
                            equipment[2] = entityEquipment.getLeggings();
                            equipment[3] = entityEquipment.getBoots();
                            equipment[4] = player.getItemInHand();
                            
                            // An existing name goes through the same call; what happens to a kit
                            // already stored under it depends on ListKit.set.
                            this.m_listKit.set(arg[1], equipment);
                            sender.sendMessage(ChatMessage.info("Kit modifier: " + arg[1]));
                        }
                    }
                }
            }
            else if (arg[0].toLowerCase().equals("list") && commandBlock == null)
            {
                // Command blocks never reach this branch; a command block sending list falls
                // through to the error message at the end.
                java.util.List<String> nameList = this.m_listKit.getList();
                sender.sendMessage(ChatMessage.title("Kit List"));
                // Names are joined after the info prefix with ' ; ', which leaves a trailing
                // separator: names alpha and beta give 'alpha ; beta ; '.
                String messageListKit = ChatMessage.info("");
                
                for (int i = 0; i < nameList.size(); i++)
                {
                    messageListKit += nameList.get(i) + " ; ";
                }
                
                sender.sendMessage(messageListKit);
                return true;
            }
            else if (arg[0].toLowerCase().equals("del"))
            {
                // The confirmation is sent whatever remove does with the name, including a name no
                // kit uses.
                if (arg.length == 2)
                {
                    if (commandBlock != null)
                    {
                        this.m_listKit.remove(arg[1]);
                    }
                    else
                    {
                        this.m_listKit.remove(arg[1]);
                        
                        sender.sendMessage(ChatMessage.info("Kit supprimer: " + arg[1]));
                    }
                }
            }
            else if (arg[0].toLowerCase().equals("get"))
            {
                // Only a player can give a kit to itself; a two-argument get from any other sender
                // does nothing.
                if (arg.length == 2 && player != null)
                {
                    ItemStack[] equipment = this.m_listKit.get(arg[1]);
                    
                    // An unknown kit leaves the current equipment unchanged and gets no reply.
                    if (equipment != null)
                    {
                        EntityEquipment entityEquipment = player.getEquipment();
                        
                        entityEquipment.setHelmet(equipment[0]);
                        entityEquipment.setChestplate(equipment[1]);
                        entityEquipment.setLeggings(equipment[2]);
                        entityEquipment.setBoots(equipment[3]);
                        player.setItemInHand(equipment[4]);
                        // The echoed name is lower-cased, unlike the name used for the lookup.
                        sender.sendMessage(ChatMessage.info("Vous avez reçut le kit: " + arg[1].toLowerCase()));
                    }
                }
                // The three-argument form works from any sender, command blocks included, and
                // neither the sender nor the target gets a message.
                if (arg.length == 3)
                {
                    // A name that matches no online player gives null, and the transfer is then
                    // skipped silently.
                    Player client = this.m_plugin.getServer().getPlayerExact(arg[1]);
                    
                    if (client != null)
                    {
                        ItemStack[] equipment = this.m_listKit.get(arg[2]);
                        
                        if (equipment != null)
                        {
                            EntityEquipment entityEquipment = client.getEquipment();
                            
                            entityEquipment.setHelmet(equipment[0]);
                            entityEquipment.setChestplate(equipment[1]);
                            entityEquipment.setLeggings(equipment[2]);
                            entityEquipment.setBoots(equipment[3]);
                            client.setItemInHand(equipment[4]);
                        }
                    }
                }
            }
            else
            {
                sender.sendMessage(ChatMessage.errorCommand(command));
            }
        }
        
        // Always true, so Bukkit never prints the command's usage text, even for calls that did
        // nothing.
        return true;
    }
    
    // Accepts only ASCII letters, digits and '_'
    public boolean isCorrectString(String str)
    {
        // An empty string passes because the loop never runs; 'kit_1' passes, while 'kit-1' fails
        // at '-'.
        for (int i = 0; i < str.length(); i++)
        {
            if (!(str.charAt(i) >= '0' && str.charAt(i) <= '9') &&
                !(str.charAt(i) >= 'A' && str.charAt(i) <= 'Z') &&
                !(str.charAt(i) >= 'a' && str.charAt(i) <= 'z') &&
                str.charAt(i) != '_')
            {
                return false;
            }
        }
        
        return true;
    }
}
