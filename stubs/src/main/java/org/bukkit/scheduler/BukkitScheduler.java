// Stands in for the Bukkit API: the server's task list; tasks run only when the server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private static final class Task {
        final int id; final Plugin plugin; final Runnable run; long next; final long period;
        Task(int id, Plugin plugin, Runnable run, long next, long period) { this.id = id; this.plugin = plugin; this.run = run; this.next = next; this.period = period; }
    }

    private final Server server;
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int nextId = 1;

    public BukkitScheduler(Server server) { this.server = server; }

    private int add(Plugin plugin, Runnable run, long delay, long period) {
        Task task = new Task(nextId++, plugin, run, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task.id;
    }

    /** Runs once, delay ticks from now (0 or 1: on the next tick). */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return add(plugin, task, delay, -1); }

    /** Runs delay ticks from now, then every period ticks. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, Math.max(1, period));
    }

    public void cancelTasks(Plugin plugin) { tasks.removeIf(t -> t.plugin == plugin); }

    /** Stand-in: one tick; every task due runs, in the order it was scheduled. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.next > currentTick || !tasks.contains(task)) continue;
            if (task.period > 0) task.next += task.period; else tasks.remove(task);
            try {
                task.run.run();
            } catch (RuntimeException e) {
                server.report("task " + task.id + " of " + task.plugin.getName(), e);
            }
        }
    }
}
