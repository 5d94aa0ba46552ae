/*
 * Gives worn galaxy armour a changing colour. colorChangeTask schedules a repeating task on the
 * main server thread that checks each online player's four armour slots. Each slot whose piece is
 * recognised and enabled in the config is dyed a random colour through Armor.galaxyColor and put
 * back. The task has to be started once, after the Armor factory exists.
 */
package me.fendatec.galaxyarmor.events;

import java.util.Random;

import me.fendatec.galaxyarmor.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class ColorChange implements Listener
{
    Armor armor;
    Main plugin;

    public ColorChange(Armor armor, Main plugin)
    {
        this.armor = armor;
        this.plugin = plugin;
    }

    public void colorChangeTask()
    {
        // Recolours worn galaxy pieces every 15 ticks
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable()
        {
            // One generator lives inside the task and is reused on every run.
            Random random = new Random();

            @Override
            public void run()
            {
                // The config is read again on each run, so a reload or a changed Enabled flag
                // takes effect within 15 ticks without restarting the task.
                for (Player player : Bukkit.getOnlinePlayers())
                {
                    // A helmet counts when it has meta, lore and a display name equal to the
                    // translated Items.Helmet.Name; its material is not compared. The name is
                    // tested before the Enabled flag, so a disabled piece keeps its last colour.
                    if(player.getInventory().getHelmet() != null && player.getInventory().getHelmet().hasItemMeta() && ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Helmet.Name")).equals(player.getInventory().getHelmet().getItemMeta().getDisplayName()) && player.getInventory().getHelmet().getItemMeta().hasLore())
                    {
                        if(plugin.getConfig().getBoolean("Items.Helmet.Enabled")) {
                            // nextInt(222) gives 0 to 221 for each channel, inside the 0 to 255
                            // that fromRGB accepts. The other slots use bounds of 223, 224 and
                            // 225.
                            Color color = Color.fromRGB(random.nextInt(222), random.nextInt(222), random.nextInt(222));
                            // The recoloured stack is written back with setHelmet so the new
                            // colour reaches the worn slot.
                            player.getInventory().setHelmet(armor.galaxyColor(player.getInventory().getHelmet(), color));
                        }
                    }

                    if(player.getInventory().getChestplate() != null && player.getInventory().getChestplate().hasItemMeta() && ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Chestplate.Name")).equals(player.getInventory().getChestplate().getItemMeta().getDisplayName()) && player.getInventory().getChestplate().getItemMeta().hasLore())
                    {
                        if(plugin.getConfig().getBoolean("Items.Chestplate.Enabled")) {
                            Color color = Color.fromRGB(random.nextInt(223), random.nextInt(223), random.nextInt(223));
                            player.getInventory().setChestplate(armor.galaxyColor(player.getInventory().getChestplate(), color));
                        }

                    }

                    if(player.getInventory().getLeggings() != null && player.getInventory().getLeggings().hasItemMeta() && ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Leggings.Name")).equals(player.getInventory().getLeggings().getItemMeta().getDisplayName()) && player.getInventory().getLeggings().getItemMeta().hasLore())
                    {
                        if(plugin.getConfig().getBoolean("Items.Leggings.Enabled")) {
                            Color color = Color.fromRGB(random.nextInt(224), random.nextInt(224), random.nextInt(224));
                            player.getInventory().setLeggings(armor.galaxyColor(player.getInventory().getLeggings(), color));
                        }
                    }

                    if(player.getInventory().getBoots() != null && player.getInventory().getBoots().hasItemMeta() && ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Boots.Name")).equals(player.getInventory().getBoots().getItemMeta().getDisplayName()) && player.getInventory().getBoots().getItemMeta().hasLore())
                    {
                        if(plugin.getConfig().getBoolean("Items.Boots.Enabled")) {
                            Color color = Color.fromRGB(random.nextInt(225), random.nextInt(225), random.nextInt(225));
                            player.getInventory().setBoots(armor.galaxyColor(player.getInventory().getBoots(), color));
                        }
                    }
                }
            }
        }, 0L, 15L);
    }
}
