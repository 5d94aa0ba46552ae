// Stand-in for the Bukkit API: a player's four armour slots and 36 inventory slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

public class PlayerInventory
{
    // Helmet, chestplate, leggings, boots: the order of Material.
    final ItemStack[] armor = new ItemStack[4];
    final ItemStack[] contents = new ItemStack[36];

    public ItemStack getHelmet()
    {
        return armor[0];
    }

    public void setHelmet(ItemStack helmet)
    {
        armor[0] = helmet;
    }

    public ItemStack getChestplate()
    {
        return armor[1];
    }

    public void setChestplate(ItemStack chestplate)
    {
        armor[1] = chestplate;
    }

    public ItemStack getLeggings()
    {
        return armor[2];
    }

    public void setLeggings(ItemStack leggings)
    {
        armor[2] = leggings;
    }

    public ItemStack getBoots()
    {
        return armor[3];
    }

    public void setBoots(ItemStack boots)
    {
        armor[3] = boots;
    }

    public ItemStack[] getArmorContents()
    {
        return armor;
    }

    public ItemStack getItem(int slot)
    {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item)
    {
        contents[slot] = item;
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items)
    {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for(int i = 0; i < items.length; i++)
        {
            // Each item takes the first empty slot whole; unlike Bukkit, it never tops up a
            // matching stack.
            int slot = Arrays.asList(contents).indexOf(null);
            if(slot >= 0)
            {
                contents[slot] = items[i];
            }
            else
            {
                left.put(i, items[i]);
            }
        }
        return left;
    }
}
