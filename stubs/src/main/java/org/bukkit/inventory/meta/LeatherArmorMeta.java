// Stand-in for the Bukkit API: the meta of leather armour, which also holds a dye colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta
{
    Color color;

    /**
     * This is null when unset; Bukkit returns a default.
     */
    public Color getColor()
    {
        return color;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    @Override
    public LeatherArmorMeta clone()
    {
        return (LeatherArmorMeta) super.clone();
    }

    @Override
    public String toString()
    {
        return super.toString() + " colour " + color;
    }
}
