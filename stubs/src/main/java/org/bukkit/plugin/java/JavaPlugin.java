// Stands in for the Bukkit API: the base of a plug-in's main class (server, data folder, commands, config.yml).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private ClassLoader classLoader;
    private String name, version;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private boolean enabled;
    private FileConfiguration config;

    /**
     * Stand-in: the loader hands over the server, the data folder, the class loader and the read plugin.yml
     * (name, version, commands).
     */
    public final void init(Server server, File dataFolder, ClassLoader classLoader, Map<?, ?> description) {
        this.server = server; this.dataFolder = dataFolder; this.classLoader = classLoader;
        name = String.valueOf(description.get("name"));
        version = String.valueOf(description.get("version"));
        if (description.get("commands") instanceof Map)
            for (Object key : ((Map<?, ?>) description.get("commands")).keySet()) commands.put(String.valueOf(key).toLowerCase(), new PluginCommand());
    }

    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    @Override public String getName() { return name; }

    @Override public boolean isEnabled() { return enabled; }

    /** Runs onEnable or onDisable when the state changes. */
    public final void setEnabled(boolean enable) {
        if (enable == enabled) return;
        enabled = enable;
        if (enable) onEnable(); else onDisable();
    }

    public void onEnable() {}
    public void onDisable() {}

    /** The command plugin.yml declares under that name, or null. */
    public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

    /** A file of the plug-in's jar (its class loader), or null. */
    private InputStream getResource(String file) {
        try {
            URL url = classLoader instanceof URLClassLoader ? ((URLClassLoader) classLoader).findResource(file) : classLoader.getResource(file);
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies the jar's config.yml into the data folder if none is there. */
    public void saveDefaultConfig() {
        File out = new File(dataFolder, "config.yml");
        if (out.exists()) return;
        try (InputStream in = getResource("config.yml")) {
            if (in == null) throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath());
        } catch (IOException e) {
            throw new IllegalStateException("Could not save " + out, e);
        }
    }

    /** config.yml of the data folder; a key it lacks falls back to the jar's config.yml. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
            InputStream defaults = getResource("config.yml");
            if (defaults != null) config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
        }
        return config;
    }

    @Override public String toString() { return name + " " + version; }
}
