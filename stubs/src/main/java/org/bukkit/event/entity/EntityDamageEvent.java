// Stand-in for the Bukkit API: an entity is about to be hurt; cancelled, it is not.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event
{
    final Entity entity;

    public EntityDamageEvent(Entity entity)
    {
        this.entity = entity;
    }

    public Entity getEntity()
    {
        return entity;
    }
}
