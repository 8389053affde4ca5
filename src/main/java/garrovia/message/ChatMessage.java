/*
 * Builds coloured chat strings. Info and error text are both prefixed with gold, and titles are
 * wrapped in dashes in dark purple. The error helpers put the failing command or value into a
 * fixed French text; for example, errorIdOut(5) gives a gold "L'id '5' n'est pas reconnue!".
 */
package garrovia.message;

import org.bukkit.ChatColor;

public class ChatMessage {
    
    public static String info(String information) {
	return ChatColor.GOLD+information;
    }
    public static String error(String error) {
	return ChatColor.GOLD+error;
    }
    public static String title(String title) {
	return ChatColor.DARK_PURPLE+"--- "+title+" ---";
    }
    public static String errorCommand(String command) {
	return error("Command inconnue! Faite: /"+command);
    }
    public static String errorSyntax(String command) {
	return error("Erreur de syntaxe! Faite: /"+command);
    }
    public static String errorNbArg(String command) {
	return error("Nombre d'argument non valide! Faite: /"+command);
    }
    public static String errorIdOut(Integer id) {
	return error("L'id '"+id+"' n'est pas reconnue!");
    }
    public static String errorNameUndef(String name) {
	return error("Le nom '"+name+"' n'est pas reconnue!");
    }
}
