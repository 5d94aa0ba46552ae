// Stand-in for the Bukkit API: an item is about to lose durability; cancelled, it loses none.
package org.bukkit.event.player;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerItemDamageEvent extends Event
{
    final ItemStack item;

    public PlayerItemDamageEvent(ItemStack item)
    {
        this.item = item;
    }

    public ItemStack getItem()
    {
        return item;
    }
}
