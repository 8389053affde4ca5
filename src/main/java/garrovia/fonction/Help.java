/*
 * Prints the plugin's command list to a sender: a purple title line, then one line per command
 * with the command name in dark blue followed by its French description coloured by
 * ChatMessage.info.
 */
package garrovia.fonction;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Help
{
	/**
	 * Sends twelve command lines after the title, in a fixed order; a new command appears here
	 * only if another sendMessage line is added, since this method builds the list by hand.
	 */
	public static void command(CommandSender sender)
	{
		sender.sendMessage(ChatMessage.title("Command List"));
		// Each description starts with a space to separate it from the name, and the gold code
		// added by info() replaces the dark blue for the rest of the line.
		sender.sendMessage(ChatColor.DARK_BLUE + "/ubutcher" + ChatMessage.info(" - permet de butcher"));
		sender.sendMessage(ChatColor.DARK_BLUE + "/ucode" + ChatMessage.info(" - permet de faire des opérations basique de programation"));
		sender.sendMessage(ChatColor.DARK_BLUE + "/ucompass" + ChatMessage.info(" - gérer les boussoles de chaques joueurs"));
		sender.sendMessage(ChatColor.DARK_BLUE + "/ueffect" + ChatMessage.info(" - permet de lancer des effets de potions à des joueurs"));
		sender.sendMessage(ChatColor.DARK_BLUE + "/uinv" + ChatMessage.info(" - gére les block et entiter qui posséde un inventaire"));
		sender.sendMessage(ChatColor.DARK_BLUE + "/ukit" + ChatMessage.info(" - gére les entiters qui peuvent porter armes et armures"));
		sender.sendMessage(ChatColor.DARK_BLUE + "/ulist" + ChatMessage.info(" - très utile quand vous êtes perdue ou que vous cherchez a invoquer un mob"));
		sender.sendMessage(ChatColor.DARK_BLUE + "/usend" + ChatMessage.info(" - permet d'afficher des informations dans le chat aux joueur voulue"));
		sender.sendMessage(ChatColor.DARK_BLUE + "/upoint" + ChatMessage.info(" - permet de définir des points, les déplacers, et d'effectuer des actions en ces points"));
		sender.sendMessage(ChatColor.DARK_BLUE + "/usound" + ChatMessage.info(" - permet de crée un effet sonor aux joueurs voulue"));
		sender.sendMessage(ChatColor.DARK_BLUE + "/uspawn" + ChatMessage.info(" - permet l'invoquation de toutes sorte d'entiters customiser très facilement"));
		sender.sendMessage(ChatColor.DARK_BLUE + "/uzone" + ChatMessage.info(" - permet de gérer modifier des zones prédéfinie."));
	}
}
