// Stand-in for the Bukkit API: the item types this plugin and the stand-in server use, in armour slot order.
package org.bukkit;

public enum Material
{
    LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS
}
