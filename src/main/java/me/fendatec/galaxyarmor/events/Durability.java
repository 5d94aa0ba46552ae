/*
 * Cancels each PlayerItemDamageEvent whose item armor.isGalaxyPiece accepts, so that item keeps
 * its durability; the event for any other item passes through untouched.
 */
package me.fendatec.galaxyarmor.events;

import me.fendatec.galaxyarmor.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemDamageEvent;

/**
 * Keeps galaxy pieces from losing durability; any other item wears as usual.
 */
public class Durability implements Listener
{
    Main plugin;
    Armor armor;

    public Durability(Main plugin, Armor armor)
    {
        this.plugin = plugin;
        this.armor = armor;
    }

    @EventHandler
    public void onItemDamage(PlayerItemDamageEvent event)
    {
        // Cancelling here keeps a worn galaxy helmet at durability 0 when the server hurts its
        // wearer.
        if(armor.isGalaxyPiece(event.getItem()))
        {
            event.setCancelled(true);
        }
    }
}
