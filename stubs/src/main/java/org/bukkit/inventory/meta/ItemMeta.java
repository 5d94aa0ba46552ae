// Stand-in for the Bukkit API: an item's display name, lore, enchantments and flags.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable
{
    String displayName;
    List<String> lore;
    Map<Enchantment, Integer> enchants = new HashMap<>();
    Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String name)
    {
        displayName = name;
    }

    public boolean hasLore()
    {
        return lore != null;
    }

    public List<String> getLore()
    {
        // Returns the held list itself, which clones share, so editing it changes this meta and
        // its copies, while Bukkit's getLore returns a new list.
        return lore;
    }

    public void setLore(List<String> lore)
    {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
    }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction)
    {
        enchants.put(enchantment, level);
        return true;
    }

    public void addItemFlags(ItemFlag... itemFlags)
    {
        flags.addAll(List.of(itemFlags));
    }

    @Override
    public ItemMeta clone()
    {
        try
        {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.enchants = new HashMap<>(enchants);
            copy.flags = EnumSet.copyOf(flags);
            return copy;
        }
        catch(CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString()
    {
        return "name " + displayName + " lore " + lore + " enchants " + enchants + " flags " + flags;
    }
}
