// Stand-in for the Bukkit API: something the server tells listeners of; here every event can be cancelled.
package org.bukkit.event;

public abstract class Event
{
    boolean cancelled;

    public boolean isCancelled()
    {
        return cancelled;
    }

    public void setCancelled(boolean cancel)
    {
        cancelled = cancel;
    }
}
