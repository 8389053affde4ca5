// Stands in for the Bukkit API: a fixed number of item slots; an empty slot holds null.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;
import org.bukkit.Material;

public class Inventory {
    protected final ItemStack[] contents;

    public Inventory(int size) { this.contents = new ItemStack[size]; }

    public int getSize() { return contents.length; }

    /** The stack in the slot itself (changes to it stay in the inventory), or null. */
    public ItemStack getItem(int slot) { return contents[slot]; }

    /** Stores a copy; null or air empties the slot. */
    public void setItem(int slot, ItemStack item) { contents[slot] = copy(item); }

    static ItemStack copy(ItemStack item) { return item == null || item.getType() == Material.AIR ? null : item.clone(); }

    public ItemStack[] getContents() { return Arrays.copyOf(contents, contents.length); }

    /** Fills stacks of the same kind up to the maximum stack size, then empty slots; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack item = items[i];
            if (item == null || item.getType() == Material.AIR) continue;
            int left = item.getAmount(), max = item.getMaxStackSize();
            for (int s = 0; s < contents.length && left > 0; s++)
                if (contents[s] != null && contents[s].isSimilar(item) && contents[s].getAmount() < max) {
                    int move = Math.min(max - contents[s].getAmount(), left);
                    contents[s].setAmount(contents[s].getAmount() + move);
                    left -= move;
                }
            for (int s = 0; s < contents.length && left > 0; s++)
                if (contents[s] == null) {
                    contents[s] = item.clone();
                    contents[s].setAmount(Math.min(max, left));
                    left -= contents[s].getAmount();
                }
            if (left > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    public void clear() { Arrays.fill(contents, null); }
}
