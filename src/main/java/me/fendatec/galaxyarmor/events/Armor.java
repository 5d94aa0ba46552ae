package me.fendatec.galaxyarmor.events;

import java.util.ArrayList;

import me.fendatec.galaxyarmor.Main;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Armor
{
    Main plugin;

    public Armor(Main plugin)
    {
        this.plugin = plugin;
    }

    public ItemStack galaxyHelmet()
    {
        // Leather is needed because galaxyColor casts the meta to LeatherArmorMeta.
        ItemStack item = new ItemStack(Material.LEATHER_HELMET, 1, (short)0);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Items.Helmet.Name")));
        // HIDE_ENCHANTS keeps the enchantment out of the tooltip, so only the configured name and
        // lore are listed.
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        // The final true lets addEnchant ignore the enchantment's normal level limit.
        meta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 1, true);
        ArrayList<String> lore = new ArrayList<>();
        // getStringList returns an empty list for a missing key, in which case the loop adds
        // nothing.
        for(String loreString : plugin.getConfig().getStringList("Items.Helmet.Lore"))
        {
                lore.add(ChatColor.translateAlternateColorCodes('&',loreString));
        }
        meta.setLore(lore);
        // getItemMeta hands back a copy, so the edits only take effect once the meta is set back
        // on the stack.
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack galaxyChestplate()
    {
        ItemStack item = new ItemStack(Material.LEATHER_CHESTPLATE, 1, (short)0);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Items.Chestplate.Name")));
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 1, true);
        ArrayList<String> lore = new ArrayList<>();
        for(String loreString : plugin.getConfig().getStringList("Items.Chestplate.Lore"))
        {
                lore.add(ChatColor.translateAlternateColorCodes('&',loreString));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack galaxyLeggings()
    {
        ItemStack item = new ItemStack(Material.LEATHER_LEGGINGS, 1, (short)0);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Items.Leggings.Name")));
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 1, true);
        ArrayList<String> lore = new ArrayList<>();
        for(String loreString : plugin.getConfig().getStringList("Items.Leggings.Lore"))
        {
                lore.add(ChatColor.translateAlternateColorCodes('&',loreString));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    public ItemStack galaxyBoots()
    {
        ItemStack item = new ItemStack(Material.LEATHER_BOOTS, 1, (short)0);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',plugin.getConfig().getString("Items.Boots.Name")));
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        meta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 1, true);
        ArrayList<String> lore = new ArrayList<>();
        for(String loreString : plugin.getConfig().getStringList("Items.Boots.Lore"))
        {
            lore.add(ChatColor.translateAlternateColorCodes('&',loreString));
        }
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Tells whether the stack is a galaxy piece, by the rule ColorChange uses: it has meta and lore,
     * and its display name is the current configured name of the piece of its own kind.
     */
    public boolean isGalaxyPiece(ItemStack item)
    {
        // The && order makes sure getItemMeta is only read once meta is known to exist.
        if(item == null || !item.hasItemMeta() || !item.getItemMeta().hasLore())
        {
            return false;
        }
        // Four new pieces are built on each call, each read from the config, so the comparison
        // uses the names in force at that moment.
        for(ItemStack piece : new ItemStack[]{galaxyHelmet(), galaxyChestplate(), galaxyLeggings(), galaxyBoots()})
        {
            // Material and display name must both match, so a leather helmet carrying the boots'
            // name is rejected. Lore text and colour are not compared, so a recoloured piece still
            // counts.
            if(piece.getType() == item.getType() && piece.getItemMeta().getDisplayName().equals(item.getItemMeta().getDisplayName()))
            {
                return true;
            }
        }
        return false;
    }

    public ItemStack galaxyColor(ItemStack item, Color color)
    {
        // The cast needs a leather armour stack; any other meta throws ClassCastException.
        LeatherArmorMeta meta = (LeatherArmorMeta) item.getItemMeta();
        meta.setColor(color);
        // The same stack is changed and returned, so a caller may use either the argument or the
        // result.
        item.setItemMeta(meta);
        return item;
    }
}
