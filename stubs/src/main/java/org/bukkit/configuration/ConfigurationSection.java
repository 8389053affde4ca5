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

    public ConfigurationSection getRoot() { return root; }
    public String getCurrentPath() { return path; }
    public String getName() { return path.substring(path.lastIndexOf('.') + 1); }

    private String full(String p) { return path.isEmpty() ? p : path + "." + p; }

    /** Values of the root's defaults are read where the section itself has none. */
    public void setDefaults(ConfigurationSection defaults) { root.defaults = defaults; }
    public ConfigurationSection getDefaults() { return root.defaults; }

    public void addDefault(String p, Object value) {
        if (root.defaults == null) root.defaults = new ConfigurationSection();
        root.defaults.set(full(p), value);
    }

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

    public Object get(String p, Object def) { Object v = own(p); return v != null ? v : def; }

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

    public ConfigurationSection createSection(String p, Map<?, ?> values) {
        ConfigurationSection section = createSection(p);
        section.fill(values);
        return section;
    }

    public boolean contains(String p) { return get(p) != null; }
    public boolean isSet(String p) { return own(p) != null; }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        map.forEach((k, v) -> {
            keys.add(k);
            if (deep && v instanceof ConfigurationSection) for (String sub : ((ConfigurationSection) v).getKeys(true)) keys.add(k + "." + sub);
        });
        return keys;
    }

    public Map<String, Object> getValues(boolean deep) {
        Map<String, Object> values = new LinkedHashMap<>();
        for (String k : getKeys(deep)) values.put(k, get(k));
        return values;
    }

    public ConfigurationSection getConfigurationSection(String p) { Object v = get(p); return v instanceof ConfigurationSection ? (ConfigurationSection) v : null; }
    public boolean isConfigurationSection(String p) { return get(p) instanceof ConfigurationSection; }

    public String getString(String p) { return getString(p, null); }
    public String getString(String p, String def) { Object v = get(p); return v == null || v instanceof ConfigurationSection ? def : v.toString(); }
    public boolean isString(String p) { return get(p) instanceof String; }

    private static Number number(Object v) {
        if (v instanceof Number) return (Number) v;
        try { return v instanceof String ? Double.valueOf((String) v) : null; } catch (NumberFormatException e) { return null; }
    }

    public int getInt(String p) { return getInt(p, 0); }
    public int getInt(String p, int def) { Number n = number(get(p)); return n == null ? def : n.intValue(); }
    public boolean isInt(String p) { return get(p) instanceof Integer; }
    public long getLong(String p) { return getLong(p, 0); }
    public long getLong(String p, long def) { Number n = number(get(p)); return n == null ? def : n.longValue(); }
    public double getDouble(String p) { return getDouble(p, 0); }
    public double getDouble(String p, double def) { Number n = number(get(p)); return n == null ? def : n.doubleValue(); }
    public boolean isDouble(String p) { return get(p) instanceof Double; }
    public boolean getBoolean(String p) { return getBoolean(p, false); }
    public boolean getBoolean(String p, boolean def) { Object v = get(p); return v instanceof Boolean ? (Boolean) v : def; }
    public boolean isBoolean(String p) { return get(p) instanceof Boolean; }

    public List<?> getList(String p) { return getList(p, null); }
    public List<?> getList(String p, List<?> def) { Object v = get(p); return v instanceof List ? (List<?>) v : def; }
    public boolean isList(String p) { return get(p) instanceof List; }

    /** The list's elements as text (an empty list when there is none). */
    public List<String> getStringList(String p) {
        List<String> out = new ArrayList<>();
        List<?> list = getList(p);
        if (list != null) for (Object o : list) if (o != null) out.add(o.toString());
        return out;
    }

    public ItemStack getItemStack(String p) { return getItemStack(p, null); }
    public ItemStack getItemStack(String p, ItemStack def) { Object v = get(p); return v instanceof ItemStack ? (ItemStack) v : def; }
    public boolean isItemStack(String p) { return get(p) instanceof ItemStack; }

    /** Reads a loaded YAML map: nested maps become sections, maps marked "==" become ItemStacks. */
    protected void fill(Map<?, ?> values) {
        values.forEach((key, value) -> {
            String k = String.valueOf(key);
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

    /** The plain maps, lists and values YAML writes; with copyDefaults, missing defaults are added. */
    protected Map<String, Object> dump(boolean withDefaults) {
        Map<String, Object> out = new LinkedHashMap<>();
        map.forEach((k, v) -> out.put(k, write(v, withDefaults)));
        if (withDefaults && root.defaults != null) {
            ConfigurationSection d = path.isEmpty() ? root.defaults : root.defaults.getConfigurationSection(path);
            if (d != null) d.map.forEach((k, v) -> {
                if (!map.containsKey(k)) out.put(k, write(v, false));
                else if (map.get(k) instanceof ConfigurationSection && v instanceof ConfigurationSection) out.put(k, ((ConfigurationSection) map.get(k)).dump(true));
            });
        }
        return out;
    }

    private static Object write(Object v, boolean withDefaults) {
        if (v instanceof ConfigurationSection) return ((ConfigurationSection) v).dump(withDefaults);
        if (v instanceof ItemStack) return ((ItemStack) v).serialize();
        if (v instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) v) list.add(write(o, false));
            return list;
        }
        return v;
    }

    /** Removes every key. */
    protected void clear() { map.clear(); }

    @Override public String toString() { return getClass().getSimpleName() + "[path='" + path + "']"; }
}
