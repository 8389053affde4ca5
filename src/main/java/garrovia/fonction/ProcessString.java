package garrovia.fonction;

/**
 * Text helpers for chat output and argument parsing.
 */
public class ProcessString
{
	/**
	 * Turns a constant name into words: "DIAMOND_SWORD" gives "Diamond Sword".
	 */
	public static String niceString(String text)
	{
		String[] words = text.toLowerCase().split("_");
		String nice = "";
		for(int i = 0; i < words.length; i++)
		{
			if(words[i].length() > 0)
				nice += (nice.length() > 0 ? " " : "") + words[i].substring(0, 1).toUpperCase() + words[i].substring(1);
		}
		return nice;
	}
	
	/**
	 * Returns null when the text is not an integer.
	 */
	public static Integer parseInt(String text)
	{
		try
		{ return Integer.parseInt(text); }
		catch(NumberFormatException nfe)
		{ return null; }
	}
}
