// Stands in for the Bukkit API: the enabled plug-ins, their listeners, and event dispatch.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private static final class Handler {
        final Plugin plugin; final Listener listener; final Method method;
        Handler(Plugin plugin, Listener listener, Method method) { this.plugin = plugin; this.listener = listener; this.method = method; }
    }

    private final Server server;
    private final List<Plugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    public PluginManager(Server server) { this.server = server; }

    /** Records every public @EventHandler method of the listener that takes one event (by method name). */
    public void registerEvents(Listener listener, Plugin plugin) {
        Method[] methods = listener.getClass().getMethods();
        java.util.Arrays.sort(methods, java.util.Comparator.comparing(Method::getName));
        for (Method m : methods)
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new Handler(plugin, listener, m));
            }
    }

    /** Calls, in registration order, each handler whose parameter is the event's class or a superclass of it. */
    public void callEvent(Event event) {
        for (Handler h : new ArrayList<>(handlers)) {
            if (!h.method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                server.report(event.getEventName() + " in " + h.plugin.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                server.report(event.getEventName() + " in " + h.plugin.getName(), e);
            }
        }
    }

    /** Adds the plug-in and enables it (its onEnable runs). */
    public void enablePlugin(Plugin plugin) {
        if (!plugins.contains(plugin)) plugins.add(plugin);
        ((JavaPlugin) plugin).setEnabled(true);
    }

    /** Runs its onDisable, cancels its tasks and drops its listeners. */
    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) return;
        try {
            ((JavaPlugin) plugin).setEnabled(false);
        } finally {
            server.getScheduler().cancelTasks(plugin);
            handlers.removeIf(h -> h.plugin == plugin);
        }
    }

    public void disablePlugins() { for (Plugin p : plugins) disablePlugin(p); }

    /** Stand-in: the command of that name an enabled plug-in declares, or null. */
    public PluginCommand getCommand(String name) {
        for (Plugin p : plugins)
            if (p.isEnabled() && ((JavaPlugin) p).getCommand(name) != null) return ((JavaPlugin) p).getCommand(name);
        return null;
    }
}
