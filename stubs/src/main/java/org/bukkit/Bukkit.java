// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit
{
    private static PluginManager pluginManager = new PluginManager();
    private static BukkitScheduler scheduler = new BukkitScheduler();
    private static List<Player> players = new ArrayList<>();

    public static PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler()
    {
        return scheduler;
    }

    public static List<Player> getOnlinePlayers()
    {
        // Returns the mutable list itself, which Console edits; Bukkit's collection is
        // unmodifiable.
        return players;
    }

    public static Player getPlayer(UUID id)
    {
        return players.stream().filter(player -> player.getUniqueId().equals(id)).findAny().orElse(null);
    }
}
