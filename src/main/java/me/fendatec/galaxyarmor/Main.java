/*
 * Starts the plugin: onEnable builds one shared Armor item factory and hands it to a ColorChange
 * whose recolour task starts at once. It then binds the galaxyarmor command and registers three
 * listeners, each a new instance rather than the objects held in the fields. Last, it writes the
 * default config if none exists on disk.
 */
package me.fendatec.galaxyarmor;

import me.fendatec.galaxyarmor.commands.MainCMD;
import me.fendatec.galaxyarmor.events.Armor;
import me.fendatec.galaxyarmor.events.ColorChange;
import me.fendatec.galaxyarmor.events.Damage;
import me.fendatec.galaxyarmor.events.Durability;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    Armor armor;
    ColorChange color;
    Durability durability;
    Damage damage;

    @Override
    public void onEnable()
    {
        this.getLogger().info("This plugin has been enabled, running v1.0.0");
        armor = new Armor(this);
        color = new ColorChange(armor, this);
        durability = new Durability(this, armor);
        color.colorChangeTask();
        damage = new Damage(this, armor);
        registerCommands();
        registerEvents();
        registerConfig();
    }

    @Override
    public void onDisable()
    {
        this.getLogger().info("This plugin has been disabled, running v1.0.0");
    }

    private void registerCommands()
    {
        this.getCommand("galaxyarmor").setExecutor(new MainCMD(armor, this));
    }

    private void registerEvents()
    {
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new ColorChange(armor, this), this);
        pm.registerEvents(new Durability(this, armor), this);
        pm.registerEvents(new Damage(this, armor), this);
    }

    private void registerConfig()
    {
        // With copyDefaults on, keys that are in the bundled defaults but missing from the loaded
        // file are filled in from the defaults.
        this.getConfig().options().copyDefaults(true);
        saveDefaultConfig();
    }
}
