package me.fendatec.galaxyarmor.events;

import me.fendatec.galaxyarmor.Main;

import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Keeps a dropped galaxy piece from being destroyed; other entities and items are left alone.
 */
public class Damage implements Listener
{
    Main plugin;
    Armor armor;

    public Damage(Main plugin, Armor armor)
    {
        this.plugin = plugin;
        this.armor = armor;
    }

    @EventHandler
    public void onEntityDamage(EntityDamageEvent event)
    {
        // Only dropped item entities are checked; cancelling keeps a galaxy piece on the ground
        // from being destroyed by the damage.
        if(event.getEntity() instanceof Item && armor.isGalaxyPiece(((Item) event.getEntity()).getItemStack()))
        {
            event.setCancelled(true);
        }
    }
}
