// Stands in for the server: loads a plug-in through its plugin.yml and enables it (the same for tests and console).
package org.bukkit.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;

public final class PluginLoader {
    /** plugin.yml as the class loader sees it (for a URLClassLoader: its own jar only). */
    public static Map<?, ?> readDescription(ClassLoader loader) {
        URL url = loader instanceof URLClassLoader ? ((URLClassLoader) loader).findResource("plugin.yml") : loader.getResource("plugin.yml");
        if (url == null) throw new IllegalArgumentException("no plugin.yml");
        try (InputStream in = url.openStream()) {
            Object yml = new Yaml(new SafeConstructor(new LoaderOptions())).load(in);
            if (!(yml instanceof Map) || ((Map<?, ?>) yml).get("main") == null || ((Map<?, ?>) yml).get("name") == null)
                throw new IllegalArgumentException("plugin.yml lacks name or main");
            return (Map<?, ?>) yml;
        } catch (IOException e) {
            throw new IllegalArgumentException("cannot read plugin.yml", e);
        }
    }

    /**
     * Reads plugin.yml (name, main, commands), makes the main class, hands it the server, the data folder
     * (null: plugins/&lt;name&gt; under the working directory), the class loader and the commands, runs onEnable
     * and returns the plug-in. What onEnable throws comes through.
     */
    public static JavaPlugin load(Server server, ClassLoader loader, File dataFolder) {
        Map<?, ?> description = readDescription(loader);
        String name = String.valueOf(description.get("name"));
        JavaPlugin plugin;
        try {
            plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot make the main class of " + name, e);
        }
        plugin.init(server, dataFolder != null ? dataFolder : new File("plugins", name), loader, description);
        server.getPluginManager().enablePlugin(plugin);
        return plugin;
    }
}
