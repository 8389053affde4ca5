/*
 * Answers a reference command that prints the names available for kits, points and many game
 * enumerations, most of them with a number beside each name. Only a single argument is acted on,
 * and it is matched case-insensitively. Each branch builds its whole list as one coloured string,
 * with gold names and purple numbers, and sends it in a single message. For enum lists the number
 * is the entry's position in the array from values(), so it follows the declaration order of the
 * server's API. Command blocks never get any output, and the kit and point lists come from the
 * plugin's stored lists rather than from the game.
 */
package garrovia.command;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.BlockCommandSender;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

import garrovia.UltraToolMain;
import garrovia.message.ChatMessage;
import garrovia.message.Help;

public class List implements CommandExecutor
{
    /**
     * Used only to reach the stored point and kit name lists.
     */
    private UltraToolMain m_plugin;
    
    public List(UltraToolMain plugin)
    {
        this.m_plugin = plugin;
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String command, String[] arg)
    {
        // Only command blocks are singled out; players and the console are handled alike.
        BlockCommandSender commandBlock = null;
        
        if (sender instanceof BlockCommandSender)
        {
            commandBlock = (BlockCommandSender)sender;
        }
        
        // With no arguments a command block falls through silently; the text after each dash is
        // only shown, and nothing here parses it.
        if (arg.length == 0 && commandBlock == null)
        {
            sender.sendMessage(ChatMessage.title("Command Help"));
            sender.sendMessage(ChatMessage.info("/" + command + " command - help"));
            sender.sendMessage(ChatMessage.info("/" + command + " enchantment - list of enchantment"));
            sender.sendMessage(ChatMessage.info("/" + command + " sound - list of sound"));
            sender.sendMessage(ChatMessage.info("/" + command + " effect - list of effect"));
            sender.sendMessage(ChatMessage.info("/" + command + " entity - o:<id>"));
            sender.sendMessage(ChatMessage.info("/" + command + " point - p:<nom>"));
            sender.sendMessage(ChatMessage.info("/" + command + " kit - k:<nom>"));
            sender.sendMessage(ChatMessage.info("/" + command + " potionEffect - e:<id>:<lvl>"));
            sender.sendMessage(ChatMessage.info("/" + command + " potion - t:<id>"));
            sender.sendMessage(ChatMessage.info("/" + command + " color - c:<id>"));
            sender.sendMessage(ChatMessage.info("/" + command + " zombie - t:<id>"));
            sender.sendMessage(ChatMessage.info("/" + command + " skeleton - t:<id>"));
            sender.sendMessage(ChatMessage.info("/" + command + " horsevariant - t:<id>"));
            sender.sendMessage(ChatMessage.info("/" + command + " horsecolor - c:<id>"));
            sender.sendMessage(ChatMessage.info("/" + command + " horsestyle - s:<id>"));
            sender.sendMessage(ChatMessage.info("/" + command + " villager - t:<id>"));
            sender.sendMessage(ChatMessage.info("/" + command + " item - t:<id>"));
            sender.sendMessage(ChatMessage.info("/" + command + " block - t:<id>"));
            return true;
        }
        
        // Needs exactly one argument and a sender that is not a command block; two or more
        // arguments, or any call from a command block, reach the final return with no reply.
        if (arg.length == 1 && commandBlock == null)
        {
            // Each branch compares the lower-cased argument, so mixed case such as HorseColor
            // still matches the lower-case literals.
            if (arg[0].toLowerCase().equals("command") || arg[0].toLowerCase().equals("help"))
            {
                // This branch has no return of its own; like the zombie branch, it reaches the
                // final return true after the else chain.
                Help.command(sender);
            }
            else if (arg[0].toLowerCase().equals("enchantment"))
            {
                sender.sendMessage(ChatMessage.title("Entity List"));
                
                Enchantment[] listEnchantment = Enchantment.values();
                String messageListEntity = "";
                
                // Numbers follow the array position i: with entries A and B the string becomes
                // gold A, purple (0), gold B, purple (1), all in one message.
                for (int i = 0; i < listEnchantment.length; i++)
                {
                    // Enchantments are printed with getName(), while most other branches print the
                    // enum constant's name().
                    messageListEntity += ChatColor.GOLD + listEnchantment[i].getName();
                    messageListEntity += ChatColor.DARK_PURPLE + "(" + i + ") ";
                }
                
                // The whole list is sent as one message; nothing here splits it by length.
                sender.sendMessage(messageListEntity);
                return true;
            }
            else if (arg[0].toLowerCase().equals("sound") && commandBlock == null)
            {
                Sound[] nameList = Sound.values();
                String listFinal = "";
                sender.sendMessage(
                        ChatMessage.title("Sound List"));
                
                // Sound constants use the same layout, numbered by their position in
                // Sound.values().
                for (int i = 0; i < nameList.length; i++)
                {
                    listFinal += ChatColor.GOLD + nameList[i].name();
                    listFinal += ChatColor.DARK_PURPLE + "(" + i + ") ";
                }
                
                sender.sendMessage(listFinal);
                return true;
            }
            else if (arg[0].toLowerCase().equals("effect"))
            {
                sender.sendMessage(ChatMessage.title("Effect List"));
                
                Effect[] listEffect = Effect.values();
                String messageListEntity = "";
                
                for (int i = 0; i < listEffect.length; i++)
                {
                    messageListEntity += ChatColor.GOLD + listEffect[i].name();
                    // In an enum's values() array each constant's ordinal equals its position i,
                    // so this numbering matches the other branches.
                    messageListEntity += ChatColor.DARK_PURPLE + "(" + listEffect[i].ordinal() + ") ";
                }
                
                sender.sendMessage(messageListEntity);
                return true;
            }
            else if (arg[0].toLowerCase().equals("entity"))
            {
                sender.sendMessage(ChatMessage.title("Entity List"));
                
                // Entity types are listed with their array positions, in the same format as the
                // enchantment list.
                EntityType[] listEntity = EntityType.values();
                String messageListEntity = "";
                
                for (int i = 0; i < listEntity.length; i++)
                {
                    messageListEntity += ChatColor.GOLD + listEntity[i].name();
                    messageListEntity += ChatColor.DARK_PURPLE + "(" + i + ") ";
                }
                
                sender.sendMessage(messageListEntity);
                return true;
            }
            else if (arg[0].toLowerCase().equals("point"))
            {
                // Point names come from the plugin's stored point list, joined with ' ; ' and a
                // trailing separator after one gold colour code; no numbers are shown.
                java.util.List<String> nameList = this.m_plugin.getListPoint().getList();
                sender.sendMessage(ChatMessage.title("Point List"));
                String listPoint = "" + ChatColor.GOLD;
                
                for (int i = 0; i < nameList.size(); i++)
                {
                    listPoint += nameList.get(i) + " ; ";
                }
                
                sender.sendMessage(listPoint);
                return true;
            }
            else if (arg[0].toLowerCase().equals("kit"))
            {
                java.util.List<String> nameList = this.m_plugin.getListKit().getList();
                sender.sendMessage(ChatMessage.title("Kit List"));
                // Same joining as the kit command's list subcommand, except that the prefix is a
                // plain gold code instead of the info style.
                String messageListKit = "" + ChatColor.GOLD;
                
                for (int i = 0; i < nameList.size(); i++)
                {
                    messageListKit += nameList.get(i) + " ; ";
                }
                
                sender.sendMessage(messageListKit);
                return true;
            }
            else if (arg[0].toLowerCase().equals("potioneffect"))
            {
                PotionEffectType[] nameList = PotionEffectType.values();
                String listFinal = "";
                sender.sendMessage(ChatMessage.title("Effect List"));
                
                // Starts at position 1, so the entry at position 0 is never listed and each shown
                // number is the entry's position in values(); with three entries, only the second
                // (1) and the third (2) are printed.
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
            else if (arg[0].toLowerCase().equals("potion"))
            {
                PotionType[] listPotion = PotionType.values();
                String listFinal = "";
                sender.sendMessage(ChatMessage.title("Potion List"));
                
                // Also starts at 1, leaving out the first PotionType; the shown numbers are still
                // array positions.
                for (int i = 1; i < listPotion.length; i++)
                {
                    listFinal += ChatColor.GOLD;
                    listFinal += listPotion[i].name();
                    listFinal += ChatColor.DARK_PURPLE;
                    listFinal += "(" + i + ") ";
                }
                
                sender.sendMessage(listFinal);
                return true;
            }
            else if (arg[0].toLowerCase().equals("color"))
            {
                DyeColor[] listColor = DyeColor.values();
                String listFinal = "";
                sender.sendMessage(ChatMessage.title("Color List"));
                
                // Dye colours start at 0, like the remaining enum branches.
                for (int i = 0; i < listColor.length; i++)
                {
                    listFinal += ChatColor.GOLD;
                    listFinal += listColor[i].name();
                    listFinal += ChatColor.DARK_PURPLE;
                    listFinal += "(" + i + ") ";
                }
                
                sender.sendMessage(listFinal);
                return true;
            }
            else if (arg[0].toLowerCase().equals("zombie"))
            {
                String listFinal = "";
                sender.sendMessage(ChatMessage.title("Zombie List"));
                
                // Zombie types are two fixed strings, NORMAL as 0 and VILLAGER as 1, and are not
                // read from any enum.
                listFinal += ChatColor.GOLD + "NORMAL" +
                        ChatColor.DARK_PURPLE + "(0) ";
                listFinal += ChatColor.GOLD + "VILLAGER" +
                        ChatColor.DARK_PURPLE + "(1) ";
                
                sender.sendMessage(listFinal);
            }
            else if (arg[0].toLowerCase().equals("skeleton"))
            {
                // Skeleton types are listed by name() with their array positions, starting at 0.
                Skeleton.SkeletonType[] listSkeletonType = Skeleton.SkeletonType.values();
                String listFinal = "";
                sender.sendMessage(ChatMessage.title("Color List"));
                
                for (int i = 0; i < listSkeletonType.length; i++)
                {
                    listFinal += ChatColor.GOLD;
                    listFinal += listSkeletonType[i].name();
                    listFinal += ChatColor.DARK_PURPLE;
                    listFinal += "(" + i + ") ";
                }
                
                sender.sendMessage(listFinal);
                return true;
            }
            else if (arg[0].toLowerCase().equals("horsevariant"))
            {
                // Horse variants, colours and styles come from three separate enums, and each is
                // numbered from 0 in its own order.
                Horse.Variant[] listVariant = Horse.Variant.values();
                String listFinal = "";
                sender.sendMessage(ChatMessage.title("Variant Horse List"));
                
                for (int i = 0; i < listVariant.length; i++)
                {
                    listFinal += ChatColor.GOLD;
                    listFinal += listVariant[i].name();
                    listFinal += ChatColor.DARK_PURPLE;
                    listFinal += "(" + i + ") ";
                }
                
                sender.sendMessage(listFinal);
                return true;
            }
            else if (arg[0].toLowerCase().equals("horsecolor"))
            {
                Horse.Color[] listColor = Horse.Color.values();
                String listFinal = "";
                sender.sendMessage(ChatMessage.title("Color Horse List"));
                
                for (int i = 0; i < listColor.length; i++)
                {
                    listFinal += ChatColor.GOLD;
                    listFinal += listColor[i].name();
                    listFinal += ChatColor.DARK_PURPLE;
                    listFinal += "(" + i + ") ";
                }
                
                sender.sendMessage(listFinal);
                return true;
            }
            else if (arg[0].toLowerCase().equals("horsestyle"))
            {
                Horse.Style[] listStyle = Horse.Style.values();
                String listFinal = "";
                sender.sendMessage(ChatMessage.title("Style Horse List"));
                
                for (int i = 0; i < listStyle.length; i++)
                {
                    listFinal += ChatColor.GOLD;
                    listFinal += listStyle[i].name();
                    listFinal += ChatColor.DARK_PURPLE;
                    listFinal += "(" + i + ") ";
                }
                
                sender.sendMessage(listFinal);
                return true;
            }
            else if (arg[0].toLowerCase().equals("villager"))
            {
                // Villager professions are numbered from 0 by their position in
                // Villager.Profession.values().
                Villager.Profession[] listProfession = Villager.Profession.values();
                String listFinal = "";
                sender.sendMessage(ChatMessage.title("Villager Type List"));
                
                for (int i = 0; i < listProfession.length; i++)
                {
                    listFinal += ChatColor.GOLD;
                    listFinal += listProfession[i].name();
                    listFinal += ChatColor.DARK_PURPLE;
                    listFinal += "(" + i + ") ";
                }
                
                sender.sendMessage(listFinal);
                return true;
            }
            else if (arg[0].toLowerCase().equals("item"))
            {
                Material[] listMaterial = Material.values();
                String listFinal = "";
                sender.sendMessage(ChatMessage.title("Item List"));
                
                // Scans every Material and keeps only non-blocks, but the printed number is the
                // position in the full array, so the numbers have gaps: if positions 0 and 1 are
                // blocks and 2 is not, the first item listed reads (2).
                for (int i = 0; i < listMaterial.length; i++)
                {
                    if (listMaterial[i].isBlock() == false)
                    {
                        listFinal += ChatColor.GOLD;
                        listFinal += listMaterial[i].name();
                        listFinal += ChatColor.DARK_PURPLE;
                        listFinal += "(" + i + ") ";
                    }
                }
                
                sender.sendMessage(listFinal);
                return true;
            }
            else if (arg[0].toLowerCase().equals("block"))
            {
                Material[] listMaterial = Material.values();
                String listFinal = "";
                sender.sendMessage(ChatMessage.title("Item List"));
                
                // The complement of the item branch: only materials whose isBlock() is true, again
                // numbered by position in the full Material array, so an item and a block never
                // share a number.
                for (int i = 0; i < listMaterial.length; i++)
                {
                    if (listMaterial[i].isBlock() == true)
                    {
                        listFinal += ChatColor.GOLD;
                        listFinal += listMaterial[i].name();
                        listFinal += ChatColor.DARK_PURPLE;
                        listFinal += "(" + i + ") ";
                    }
                }
                
                sender.sendMessage(listFinal);
                return true;
            }
            else
            {
                // An unknown single argument gets the generic command error, built from the typed
                // command label.
                sender.sendMessage(ChatMessage.errorCommand(command));
            }
        }
        
        // Always true, so the server never prints usage text, including for ignored calls and
        // calls from command blocks.
        return true;
    }
}
