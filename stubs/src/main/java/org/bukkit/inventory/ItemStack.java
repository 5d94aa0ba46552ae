// Stand-in for the Bukkit API: a stack of items with a type, an amount, worn durability and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack
{
    Material type;
    int amount;
    short durability;
    ItemMeta meta;

    public ItemStack(Material type, int amount, short damage)
    {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType()
    {
        return type;
    }

    public short getDurability()
    {
        return durability;
    }

    public void setDurability(short durability)
    {
        this.durability = durability;
    }

    public boolean hasItemMeta()
    {
        return meta != null;
    }

    public ItemMeta getItemMeta()
    {
        // With no meta it gives a LeatherArmorMeta whatever the type, while Bukkit picks the meta
        // class from the material.
        return meta == null ? new LeatherArmorMeta() : meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta)
    {
        this.meta = meta.clone();
        return true;
    }

    @Override
    public String toString()
    {
        return amount + " " + type + (meta == null ? "" : " " + meta) + " durability " + durability;
    }
}
