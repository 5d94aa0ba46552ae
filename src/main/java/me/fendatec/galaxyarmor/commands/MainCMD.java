/*
 * Handles /galaxyarmor by branching on the argument count. No arguments prints help; one argument
 * reloads the config or answers an incomplete give; two arguments check that the target is online
 * and then report invalid arguments; three arguments give a named or randomly chosen galaxy piece
 * to an online player. Every reply except the help lines and the give confirmation is read from
 * the config under Messages or Items, with & colour codes translated. Items come from the shared
 * Armor factory, so each give builds a fresh stack from the current config.
 */
package me.fendatec.galaxyarmor.commands;

import java.util.Random;

import me.fendatec.galaxyarmor.Main;
import me.fendatec.galaxyarmor.events.Armor;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCMD implements CommandExecutor
{
    Armor armor;
    Main plugin;
    /**
     * One generator serves the whole executor and is shared by every Random give.
     */
    Random random = new Random();

    public MainCMD(Armor armor, Main plugin)
    {
        this.armor = armor;
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if(args.length == 0)
        {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6&l&m===================&r &e&lGalaxy Armor &6&l&m==================="));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/galaxyarmor give <player> <item> &6- Gives the player a galaxy piece!"));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6/galaxyarmor reload &6- Reloads the config file."));
            return true;
        }

        // The two subcommands are tested separately; any other single word matches neither and the
        // method returns true without replying.
        if(args.length == 1)
        {
            if(args[0].equalsIgnoreCase("reload"))
            {
                if(sender.hasPermission("galaxyarmor.command.reload"))
                {
                    // The confirmation is sent before reloadConfig runs, so its text comes from
                    // the configuration as it stood before the reload.
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.ConfigReload")));
                    plugin.reloadConfig();
                }

                else
                {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.NoPermission")));
                }
            }

            // A give with no player or item never hands anything out; even with the permission the
            // sender only gets the InvalidArgs message.
            if(args[0].equalsIgnoreCase("give"))
            {
                if(sender.hasPermission("galaxyarmor.command.give"))
                {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.InvalidArgs")));
                }

                else
                {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.NoPermission")));
                }
            }
            return true;
        }

        if(args.length == 2)
        {
            if(args[0].equalsIgnoreCase("give"))
            {
                if (sender.hasPermission("galaxyarmor.command.give"))
                {
                    // getPlayerExact returns null unless an online player has exactly this name,
                    // and null selects the OfflinePlayer reply.
                    Player target = Bukkit.getPlayerExact(args[1]);
                    if(target != null)
                    {
                        // Even when the target is online, two arguments still lack the item word,
                        // so the reply is InvalidArgs.
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.InvalidArgs")));
                    }

                    else
                    {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.OfflinePlayer")));
                    }
                }

                else
                {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.NoPermission")));
                }
            }
        }

        // More than three arguments match no branch, and like an unknown item word they produce no
        // reply at all.
        if(args.length == 3)
        {
            if(args[0].equalsIgnoreCase("give"))
            {
               if(sender.hasPermission("galaxyarmor.command.give"))
                {
                    Player target = Bukkit.getPlayerExact(args[1]);
                    if(target != null)
                    {
                        // Item words are matched ignoring case, so helmet and HELMET both work; a
                        // word not listed here gives nothing and sends no message.
                        if(args[2].equalsIgnoreCase("Helmet"))
                        {
                            target.getInventory().addItem(armor.galaxyHelmet());
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Helmet.ReceiveMsg")));
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYou have gave that player an item!"));
                        }

                        else if(args[2].equalsIgnoreCase("Chestplate"))
                        {
                            target.getInventory().addItem(armor.galaxyChestplate());
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYou have gave that player an item!"));
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Chestplate.ReceiveMsg")));
                        }

                        else if(args[2].equalsIgnoreCase("Leggings"))
                        {
                            target.getInventory().addItem(armor.galaxyLeggings());
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYou have gave that player an item!"));
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Leggings.ReceiveMsg")));
                        }
                        
                        else if(args[2].equalsIgnoreCase("Boots"))
                        {
                            target.getInventory().addItem(armor.galaxyBoots());
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYou have gave that player an item!"));
                            target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Boots.ReceiveMsg")));
                        }

                        else if(args[2].equalsIgnoreCase("Random"))
                        {
                            // The confirmation goes to the sender before any roll, so it is sent
                            // whichever piece is chosen.
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&eYou have gave that player an item!"));
                            // Each piece gets its own roll in turn; boots are the fallback
                            if(random.nextInt(100) < plugin.getConfig().getInt("Items.Random.Chances.Helmet"))
                            {
                                target.getInventory().addItem(armor.galaxyHelmet());
                                target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Random.ReceiveMsg")));
                            }

                            else if(random.nextInt(100) < plugin.getConfig().getInt("Items.Random.Chances.Chestplate"))
                            {
                                target.getInventory().addItem(armor.galaxyChestplate());
                                target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Random.ReceiveMsg")));
                            }

                            else if(random.nextInt(100) < plugin.getConfig().getInt("Items.Random.Chances.Leggings"))
                            {
                                target.getInventory().addItem(armor.galaxyLeggings());
                                target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Random.ReceiveMsg")));
                            }

                            else
                            {
                                target.getInventory().addItem(armor.galaxyBoots());
                                target.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Items.Random.ReceiveMsg")));
                            }
                        }
                    }

                    else
                    {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.OfflinePlayer")));
                    }
                }

                else
                {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.NoPermission")));
                }
            }
        }
        // Returning true marks the command as handled on every path, so Bukkit never prints the
        // usage text from the plugin description.
        return true;
    }
}
