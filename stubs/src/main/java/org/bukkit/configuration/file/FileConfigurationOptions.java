// Stand-in for the Bukkit API: the options of a configuration. Here the bundled defaults always back
// the values read, so copying them in changes nothing.
package org.bukkit.configuration.file;

public class FileConfigurationOptions
{
    public FileConfigurationOptions copyDefaults(boolean value)
    {
        return this;
    }
}
