// Stand-in for the Bukkit API: runs repeating tasks by server ticks, as the server calls tick().
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
    final List<long[]> times = new ArrayList<>();
    final List<Runnable> tasks = new ArrayList<>();
    long currentTick;

    /**
     * The plugin argument is ignored in this stub, whereas Bukkit rejects a plugin that is not
     * enabled.
     */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
    {
        times.add(new long[]{currentTick + delay, period});
        tasks.add(task);
        return tasks.size();
    }

    public void tick()
    {
        for(int i = 0; i < tasks.size(); i++)
        {
            long[] time = times.get(i);
            if(time[0] <= currentTick)
            {
                time[0] = currentTick + time[1];
                tasks.get(i).run();
            }
        }
        currentTick++;
    }
}
