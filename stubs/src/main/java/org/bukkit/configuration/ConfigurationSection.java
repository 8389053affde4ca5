// Stands in for the Bukkit API: nested keys and values, reached by dotted paths ("a.b.c").
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.inventory.ItemStack;

public class ConfigurationSection {
    private final Map<String, Object> map = new LinkedHashMap<>();
    private final ConfigurationSection root;
    private final String path;
    private ConfigurationSection defaults;

    /** A root section. */
    public ConfigurationSection() { root = this; path = ""; }

    protected ConfigurationSection(ConfigurationSection root, String path) { this.root = root; this.path = path; }

    private String full(String p) { return path.isEmpty() ? p : path + "." + p; }

    /** Values of the root's defaults are read where the section itself has none. */
    public void setDefaults(ConfigurationSection defaults) { root.defaults = defaults; }

    /** The section holding the last key of the path (made when create), or null. */
    private ConfigurationSection parentOf(String p, boolean create) {
        ConfigurationSection s = this;
        String[] keys = p.split("\\.", -1);
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = s.map.get(keys[i]);
            if (!(next instanceof ConfigurationSection)) {
                if (!create) return null;
                next = new ConfigurationSection(root, s.full(keys[i]));
                s.map.put(keys[i], next);
            }
            s = (ConfigurationSection) next;
        }
        return s;
    }

    private static String last(String p) { return p.substring(p.lastIndexOf('.') + 1); }

    private Object own(String p) {
        ConfigurationSection s = parentOf(p, false);
        return s == null ? null : s.map.get(last(p));
    }

    public Object get(String p) {
        Object v = own(p);
        return v != null || root.defaults == null || root.defaults == this ? v : root.defaults.get(full(p));
    }

    /** Null removes the key. */
    public void set(String p, Object value) {
        if (value == null) {
            ConfigurationSection s = parentOf(p, false);
            if (s != null) s.map.remove(last(p));
        } else parentOf(p, true).map.put(last(p), value);
    }

    /** A new empty section at the path, in place of whatever was there. */
    public ConfigurationSection createSection(String p) {
        ConfigurationSection s = parentOf(p, true), section = new ConfigurationSection(root, s.full(last(p)));
        s.map.put(last(p), section);
        return section;
    }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        map.forEach((k, v) -> {
            keys.add(k);
            if (deep && v instanceof ConfigurationSection) for (String sub : ((ConfigurationSection) v).getKeys(true)) keys.add(k + "." + sub);
        });
        return keys;
    }

    /**
     * A value that is a section gives null here, while Bukkit's getString returns the toString of
     * any non-null value, a section included.
     */
    public String getString(String p) { Object v = get(p); return v == null || v instanceof ConfigurationSection ? null : v.toString(); }

    private static Number number(Object v) {
        if (v instanceof Number) return (Number) v;
        try { return v instanceof String ? Double.valueOf((String) v) : null; } catch (NumberFormatException e) { return null; }
    }

    /**
     * A String value is parsed here, so "5" reads as 5 and "x" as 0, while Bukkit's getInt and
     * getDouble give the default of 0 for any value that is not a Number.
     */
    public int getInt(String p) { Number n = number(get(p)); return n == null ? 0 : n.intValue(); }
    public double getDouble(String p) { Number n = number(get(p)); return n == null ? 0 : n.doubleValue(); }
    public boolean getBoolean(String p) { Object v = get(p); return v instanceof Boolean && (Boolean) v; }

    public ItemStack getItemStack(String p) { Object v = get(p); return v instanceof ItemStack ? (ItemStack) v : null; }

    /** Reads a loaded YAML map: nested maps become sections, maps marked "==" become ItemStacks. */
    protected void fill(Map<?, ?> values) {
        values.forEach((key, value) -> {
            String k = String.valueOf(key);
            // Any map holding the "==" key is read as an ItemStack here, whatever type it names,
            // while Bukkit deserializes it as the class registered under that name.
            if (value instanceof Map && !((Map<?, ?>) value).containsKey("==")) {
                ConfigurationSection child = new ConfigurationSection(root, full(k));
                child.fill((Map<?, ?>) value);
                map.put(k, child);
            } else if (value != null) map.put(k, read(value));
        });
    }

    private static Object read(Object value) {
        if (value instanceof Map) return ItemStack.deserialize((Map<?, ?>) value);
        if (!(value instanceof List)) return value;
        List<Object> list = new ArrayList<>();
        for (Object o : (List<?>) value) list.add(o instanceof Map && ((Map<?, ?>) o).containsKey("==") ? ItemStack.deserialize((Map<?, ?>) o) : o);
        return list;
    }

    /** The plain maps, lists and values YAML writes. */
    protected Map<String, Object> dump() {
        Map<String, Object> out = new LinkedHashMap<>();
        map.forEach((k, v) -> out.put(k, write(v)));
        return out;
    }

    private static Object write(Object v) {
        if (v instanceof ConfigurationSection) return ((ConfigurationSection) v).dump();
        if (v instanceof ItemStack) return ((ItemStack) v).serialize();
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) v) list.add(write(o));
            return list;
        }
        return v;
    }

    /** Removes every key. */
    protected void clear() { map.clear(); }

    @Override public String toString() { return getClass().getSimpleName() + "[path='" + path + "']"; }
}
