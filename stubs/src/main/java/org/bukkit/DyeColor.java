// Stands in for the Bukkit API: the sixteen dye colours in the game's order (wool data = ordinal).
package org.bukkit;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    public byte getWoolData() { return (byte) ordinal(); }
    public byte getDyeData() { return (byte) (15 - ordinal()); }

    public static DyeColor getByWoolData(byte data) { return data >= 0 && data < 16 ? values()[data] : null; }
}
