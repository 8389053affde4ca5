// Stands in for the Bukkit API: the sixteen dye colours in the game's order (wool data = ordinal).
package org.bukkit;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public byte getWoolData() { return (byte) ordinal(); }
}
