/*
 * Static helpers prefix chat text with a colour code: gold for information, red for errors, purple
 * for dashed titles.
 */
package garrovia.fonction;

import org.bukkit.ChatColor;

public class ChatMessage
{
	public static String info(String information)
	{
		return ChatColor.GOLD + information;
	}
	
	public static String error(String error)
	{
		return ChatColor.RED + error;
	}
	
	public static String title(String title)
	{
		return ChatColor.DARK_PURPLE + "--- " +  title + " ---";
	}

}
