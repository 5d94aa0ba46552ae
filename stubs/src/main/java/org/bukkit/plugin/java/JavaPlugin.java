// Stand-in for the Bukkit API: the base of a plugin, set up by the server from the plugin's plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
{
    Server server;
    File dataFolder;
    String name;
    final Map<String, PluginCommand> commands = new HashMap<>();
    FileConfiguration config;

    public final void init(Server server, File dataFolder, Map<String, Object> description)
    {
        this.server = server;
        this.dataFolder = dataFolder;
        this.name = (String) description.get("name");
        if(description.get("commands") instanceof Map)
        {
            for(Object command : ((Map<?, ?>) description.get("commands")).keySet())
            {
                commands.put(command.toString(), new PluginCommand());
            }
        }
    }

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public Logger getLogger()
    {
        // Returns a plain java.util.logging logger named after the plugin, unlike Bukkit, whose
        // plugin logger puts the plugin name before each message.
        return Logger.getLogger(name);
    }

    public Server getServer()
    {
        return server;
    }

    public PluginCommand getCommand(String name)
    {
        return commands.get(name);
    }

    public FileConfiguration getConfig()
    {
        if(config == null)
        {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig()
    {
        File file = new File(dataFolder, "config.yml");
        try(InputStream defaults = getResource("config.yml"))
        {
            config = new FileConfiguration(file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null, new Yaml().load(defaults));
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig()
    {
        File file = new File(dataFolder, "config.yml");
        if(file.exists())
        {
            return;
        }
        try(InputStream in = getResource("config.yml"))
        {
            dataFolder.mkdirs();
            Files.copy(in, file.toPath());
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    InputStream getResource(String filename)
    {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }
}
