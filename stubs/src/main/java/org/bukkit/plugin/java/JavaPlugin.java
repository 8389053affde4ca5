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
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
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
    private Logger logger;

    /**
     * Stand-in: the loader hands over the server, the data folder, the class loader and the read plugin.yml
     * (name, version, commands with description, usage and aliases).
     */
    public final void init(Server server, File dataFolder, ClassLoader classLoader, Map<?, ?> description) {
        this.server = server; this.dataFolder = dataFolder; this.classLoader = classLoader;
        name = String.valueOf(description.get("name"));
        version = String.valueOf(description.get("version"));
        if (description.get("commands") instanceof Map)
            ((Map<?, ?>) description.get("commands")).forEach((key, value) -> {
                PluginCommand command = new PluginCommand(String.valueOf(key).toLowerCase(), this);
                Map<?, ?> info = value instanceof Map ? (Map<?, ?>) value : Map.of();
                command.setDescription(info.get("description") == null ? "" : String.valueOf(info.get("description")));
                command.setUsage(info.get("usage") == null ? "" : String.valueOf(info.get("usage")));
                commands.put(command.getName(), command);
                if (info.get("aliases") instanceof List) for (Object alias : (List<?>) info.get("aliases")) commands.putIfAbsent(String.valueOf(alias).toLowerCase(), command);
                else if (info.get("aliases") != null) commands.putIfAbsent(String.valueOf(info.get("aliases")).toLowerCase(), command);
            });
    }

    @Override public Server getServer() { return server; }
    @Override public File getDataFolder() { return dataFolder; }
    @Override public String getName() { return name; }
    public String getVersion() { return version; }
    protected ClassLoader getClassLoader() { return classLoader; }

    @Override public boolean isEnabled() { return enabled; }

    /** Runs onEnable or onDisable when the state changes. */
    public final void setEnabled(boolean enable) {
        if (enable == enabled) return;
        enabled = enable;
        if (enable) onEnable(); else onDisable();
    }

    @Override public void onEnable() {}
    @Override public void onDisable() {}
    public void onLoad() {}

    /** The executor of a command whose plug-in set none: nothing done. */
    @Override public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    /** The command plugin.yml declares under that name or alias, or null. */
    public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

    /** A file of the plug-in's jar (its class loader), or null. */
    public InputStream getResource(String file) {
        try {
            URL url = classLoader instanceof URLClassLoader ? ((URLClassLoader) classLoader).findResource(file) : classLoader.getResource(file);
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    /** Copies a file of the jar into the data folder (unless it is there and replace is false). */
    public void saveResource(String path, boolean replace) {
        File out = new File(dataFolder, path);
        try (InputStream in = getResource(path)) {
            if (in == null) throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
            if (out.exists() && !replace) return;
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new IllegalStateException("Could not save " + out, e);
        }
    }

    /** Copies the jar's config.yml into the data folder if none is there. */
    public void saveDefaultConfig() { if (!new File(dataFolder, "config.yml").exists()) saveResource("config.yml", false); }

    /** config.yml of the data folder; a key it lacks falls back to the jar's config.yml. */
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        InputStream defaults = getResource("config.yml");
        if (defaults != null) config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            getLogger().severe("Could not save config.yml: " + e);
        }
    }

    /** Lines logged here print as "[name] message". */
    public Logger getLogger() {
        if (logger == null) {
            logger = Logger.getAnonymousLogger();
            logger.setUseParentHandlers(false);
            logger.addHandler(new Handler() {
                @Override public void publish(LogRecord r) { server.print("[" + name + "] " + r.getMessage()); }
                @Override public void flush() {}
                @Override public void close() {}
            });
        }
        return logger;
    }

    @Override public String toString() { return name + " " + version; }
}
