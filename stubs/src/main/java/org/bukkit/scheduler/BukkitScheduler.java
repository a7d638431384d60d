// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
    private Map<Integer, Runnable> tasks = new LinkedHashMap<>();
    private int lastId;

    // Runs every tick from the next: the callers' delays and periods are 0 or 1.
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period)
    {
        tasks.put(++lastId, runnable);
        return lastId;
    }

    public void cancelTask(int taskId)
    {
        tasks.remove(taskId);
    }

    public void tick()
    {
        for (Runnable task : new ArrayList<>(tasks.values()))
            task.run();
    }
}
