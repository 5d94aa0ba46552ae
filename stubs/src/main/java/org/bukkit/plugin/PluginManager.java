// Stand-in for the Bukkit API: finds the @EventHandler methods of listeners and calls them with events.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
    final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        for(Method method : listener.getClass().getMethods())
        {
            if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
            {
                handlers.add(Map.entry(method, listener));
            }
        }
    }

    public <T extends Event> T callEvent(T event)
    {
        for(Map.Entry<Method, Listener> handler : handlers)
        {
            // Every matching handler runs in registration order, even after one cancels; Bukkit
            // orders by priority and can skip ignoreCancelled handlers.
            if(handler.getKey().getParameterTypes()[0].isInstance(event))
            {
                try
                {
                    handler.getKey().invoke(handler.getValue(), event);
                }
                catch(IllegalAccessException | InvocationTargetException e)
                {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
                }
            }
        }
        return event;
    }
}
