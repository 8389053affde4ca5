package garrovia.fonction;

import org.bukkit.ChatColor;

/**
 * Prefixes a chat colour code to text; the caller's string is not changed, a new one is returned.
 */
public class ChatMessage
{
	public static String info(String information)
	{
		information=ChatColor.GOLD + information;
		return information;
	}
	
	public static String error(String error)
	{
		error=ChatColor.RED + error;
		return error;
	}
	
	public static String title(String title)
	{
		// Example: title("Command List") gives "--- Command List ---" in dark purple.
		title=ChatColor.DARK_PURPLE + "--- " +  title + " ---";
		return title;
	}

}
