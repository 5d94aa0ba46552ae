// Stand-in for the Bukkit API: the item flag this plugin sets.
package org.bukkit.inventory;

public enum ItemFlag
{
    HIDE_ENCHANTS
}
