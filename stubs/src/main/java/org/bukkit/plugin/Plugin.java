// Stands in for the Bukkit API: a plug-in as the server sees it.
package org.bukkit.plugin;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {
    String getName();
    Server getServer();
    File getDataFolder();
    boolean isEnabled();
    void onEnable();
    void onDisable();
}
