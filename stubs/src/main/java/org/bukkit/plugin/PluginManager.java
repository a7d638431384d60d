// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    private List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        // The plugin argument is ignored; Bukkit refuses listeners from a plugin that is not
        // enabled.
        listeners.add(listener);
    }

    // A handler's exception reaches the caller.
    public void callEvent(PlayerEvent event)
    {
        for (Listener listener : listeners)
        {
            for (Method method : listener.getClass().getMethods())
            {
                if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event))
                    continue;
                try
                {
                    method.invoke(listener, event);
                }
                catch (ReflectiveOperationException e)
                {
                    throw (RuntimeException) e.getCause();
                }
            }
        }
    }
}
