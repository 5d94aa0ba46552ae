// Stand-in for the Bukkit API: the enchantment this plugin puts on its items.
package org.bukkit.enchantments;

public enum Enchantment
{
    PROTECTION_EXPLOSIONS
}
