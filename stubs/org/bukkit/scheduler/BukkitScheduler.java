// Paper API stand-in.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private record Task(Runnable task, long due, long period) {}

    private List<Task> tasks = new ArrayList<>();
    private long currentTick;
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) { runTaskTimer(plugin, task, delay, 0); }

    /**
     * The plugin is ignored; Bukkit rejects a null or disabled plugin.
     */
    public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) { tasks.add(new Task(task, currentTick + delay, period)); }

    // Stand-in's own
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : List.copyOf(tasks)) {
                if (task.due > currentTick) continue;
                tasks.remove(task);
                task.task.run();
                if (task.period > 0) runTaskTimer(null, task.task, task.period, task.period);
            }
        }
    }
}
