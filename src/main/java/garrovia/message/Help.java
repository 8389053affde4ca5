/*
 * Prints the plugin's command list to any command sender, player or console alike. The output is a
 * purple title line followed by one line per command, with the command name in dark blue and its
 * French description in gold.
 */
package garrovia.message;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Help {
    /**
     * Lines appear in chat in the order they are sent here. Adding a command means adding one more
     * sendMessage of the same form, with the description starting with " - " so it reads after the
     * name.
     */
    public static void command(CommandSender sender) {
	sender.sendMessage(ChatMessage.title("Command List"));
	// ChatMessage.info adds the gold colour code in front of the description, so the colour
	// changes partway through the line after the dark blue name.
	sender.sendMessage(ChatColor.DARK_BLUE+"/ubutcher"+ChatMessage.info(" - elimer les entités"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/ucode"+ChatMessage.info(" - effectuer des opérations basique de programmation"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/ucompass"+ChatMessage.info(" - gérer les boussoles de chaques joueurs"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/ueffect"+ChatMessage.info(" - attribuer des effets de potions à des joueurs"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/uexe"+ChatMessage.info(" - permet d'executer plusieurs commande en un instant"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/uif"+ChatMessage.info(" - test une condition et renvoie un signal redstone"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/uinv"+ChatMessage.info(" - gére les block et entiter qui possède un inventaire"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/uitem"+ChatMessage.info(" - modifier, copier, renommé, enchanter... un item"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/ukit"+ChatMessage.info(" - gére les entiters qui peuvent porter armes et armures"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/ulist"+ChatMessage.info(" - aide a trouver l'identifiant (id) qu'il vous faut"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/usend"+ChatMessage.info(" - faite apparaître un message aux joueurs voulue"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/upoint"+ChatMessage.info(" - définisser des points et effectuer des actions à partir d'eux"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/usound"+ChatMessage.info(" - crée un effet sonor qu'un joueurs peut entendre"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/uspawn"+ChatMessage.info(" - invoquer de toutes sorte d'entiters customiser"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/utool"+ChatMessage.info(" - procure des outils pratiques"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/ultratool"+ChatMessage.info(" - liste les commandes du plugin"));
	sender.sendMessage(ChatColor.DARK_BLUE+"/uzone"+ChatMessage.info(" - permet de gérer modifier des zones prédéfinie"));
    }
}
