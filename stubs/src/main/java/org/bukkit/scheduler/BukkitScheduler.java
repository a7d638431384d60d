// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
    private Map<Integer, Runnable> tasks = new LinkedHashMap<>();
    private int lastId;
    private long currentTick;

    // Runs after delay ticks, then every period ticks (at least 1).
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period)
    {
        long[] next = {currentTick + delay};
        tasks.put(++lastId, () ->
        {
            if (next[0] <= currentTick)
            {
                next[0] = currentTick + Math.max(period, 1);
                runnable.run();
            }
        });
        return lastId;
    }

    public void cancelTask(int taskId)
    {
        tasks.remove(taskId);
    }

    public void tick()
    {
        currentTick++;
        for (Runnable task : new ArrayList<>(tasks.values()))
            task.run();
    }
}
