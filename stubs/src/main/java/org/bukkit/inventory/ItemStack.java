// Stands in for the Bukkit API: a stack of items (type, amount, durability, name, lore, enchantments).
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

/**
 * Meta is held privately and copied in and out: getItemMeta returns a clone and setItemMeta stores
 * one, so edits to a fetched meta reach the stack only through setItemMeta, while
 * addUnsafeEnchantment and deserialize write to the held meta directly. isSimilar compares type,
 * durability and meta, with a null meta counting as empty, and equals also requires the same
 * amount.
 */
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
    public ItemStack(Material type, int amount, short durability) {
        if (type == null) throw new IllegalArgumentException("Material cannot be null");
        this.type = type; this.amount = amount; this.durability = durability;
    }
    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        setItemMeta(stack.meta);
    }

    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public void setDurability(short durability) { this.durability = durability; }
    public int getMaxStackSize() { return type.getMaxStackSize(); }

    /** The material and data byte (the low byte of the durability). */
    public MaterialData getData() { return type.getNewData((byte) durability); }

    /** A copy of the meta; null for air. Changes reach the item through setItemMeta only. */
    public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.clone(); }
    public boolean hasItemMeta() { return meta != null && !meta.isEmpty(); }
    public boolean setItemMeta(ItemMeta itemMeta) { meta = itemMeta == null ? null : itemMeta.clone(); return true; }

    private ItemMeta meta() { return meta == null ? meta = new ItemMeta() : meta; }

    /** Throws IllegalArgumentException for an item the enchantment does not fit or a level outside 1..max. */
    public void addEnchantment(Enchantment e, int level) {
        if (e == null || !e.canEnchantItem(this) || level < 1 || level > e.getMaxLevel())
            throw new IllegalArgumentException("Enchantment " + e + " level " + level + " is not applicable to " + type);
        addUnsafeEnchantment(e, level);
    }

    public void addUnsafeEnchantment(Enchantment e, int level) { meta().addEnchant(e, level); }

    public int getEnchantmentLevel(Enchantment e) { return meta == null ? 0 : meta.getEnchantLevel(e); }

    /** Same type, durability, enchantments, name and lore; the amount may differ. */
    public boolean isSimilar(ItemStack s) {
        if (s == null) return false;
        if (s == this) return true;
        ItemMeta a = meta == null ? new ItemMeta() : meta, b = s.meta == null ? new ItemMeta() : s.meta;
        return type == s.type && durability == s.durability && a.equals(b);
    }

    @Override public boolean equals(Object o) { return o instanceof ItemStack && ((ItemStack) o).amount == amount && isSimilar((ItemStack) o); }

    @Override public int hashCode() { return Objects.hash(type, amount, durability, hasItemMeta() ? meta : null); }

    @Override public ItemStack clone() { return new ItemStack(this); }

    /** For instance {@code WOOL:14 x3 {DURABILITY=1} name="Flag" lore=[a, b]}. */
    @Override public String toString() {
        String s = type + (durability != 0 ? ":" + durability : "") + " x" + amount;
        if (meta != null && meta.hasEnchants()) s += " " + meta.getEnchants();
        if (meta != null && meta.hasDisplayName()) s += " name=\"" + meta.getDisplayName() + "\"";
        if (meta != null && meta.hasLore()) s += " lore=" + meta.getLore();
        return s;
    }

    /** The map a configuration file stores: type, amount, durability, and enchantments, name, lore when set. */
    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("==", "ItemStack");
        map.put("type", type.name());
        map.put("amount", amount);
        map.put("durability", (int) durability);
        if (meta != null && meta.hasEnchants()) {
            Map<String, Object> enchants = new LinkedHashMap<>();
            meta.getEnchants().forEach((e, level) -> enchants.put(e.getName(), level));
            map.put("enchantments", enchants);
        }
        if (meta != null && meta.hasDisplayName()) map.put("name", meta.getDisplayName());
        if (meta != null && meta.hasLore()) map.put("lore", meta.getLore());
        return map;
    }

    /** The reverse of serialize. */
    public static ItemStack deserialize(Map<?, ?> map) {
        // A type that matchMaterial cannot resolve becomes AIR, a missing or non-numeric amount
        // becomes 1 and a missing durability 0, so a map holding only a type gives a single
        // undamaged stack of it.
        Material type = Material.matchMaterial(String.valueOf(map.get("type")));
        Object amount = map.get("amount"), durability = map.get("durability");
        ItemStack stack = new ItemStack(type == null ? Material.AIR : type, amount instanceof Number ? ((Number) amount).intValue() : 1,
                durability instanceof Number ? ((Number) durability).shortValue() : 0);
        if (map.get("enchantments") instanceof Map)
            ((Map<?, ?>) map.get("enchantments")).forEach((name, level) -> {
                Enchantment e = Enchantment.getByName(String.valueOf(name));
                if (e != null && level instanceof Number) stack.addUnsafeEnchantment(e, ((Number) level).intValue());
            });
        if (map.get("name") != null) stack.meta().setDisplayName(String.valueOf(map.get("name")));
        if (map.get("lore") instanceof List)
            stack.meta().setLore(((List<?>) map.get("lore")).stream().map(String::valueOf).collect(java.util.stream.Collectors.toList()));
        return stack;
    }
}
