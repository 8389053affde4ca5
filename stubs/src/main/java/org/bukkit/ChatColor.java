// Stands in for the Bukkit API: chat colour codes (§ and a code character).
package org.bukkit;

public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    public static final char COLOR_CHAR = '\u00A7';
    private final char code;

    ChatColor(char code) { this.code = code; }

    public char getChar() { return code; }

    @Override public String toString() { return "" + COLOR_CHAR + code; }

    public static ChatColor getByChar(char c) {
        for (ChatColor color : values()) if (color.code == Character.toLowerCase(c)) return color;
        return null;
    }

    /** Removes every § and the character after it. */
    public static String stripColor(String text) {
        return text == null ? null : text.replaceAll("(?s)" + COLOR_CHAR + ".", "");
    }

    /** Turns altChar followed by a colour code character into § and that character. */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++)
            if (chars[i] == altChar && getByChar(chars[i + 1]) != null) chars[i] = COLOR_CHAR;
        return new String(chars);
    }
}
