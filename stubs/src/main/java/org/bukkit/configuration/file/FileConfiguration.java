// Stand-in for the Bukkit API: YAML settings read by dotted paths, falling back to the bundled defaults.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FileConfiguration
{
    final Object values;
    final Object defaults;
    final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfiguration(Object values, Object defaults)
    {
        this.values = values;
        this.defaults = defaults;
    }

    static Object find(Object section, String path)
    {
        for(String key : path.split("\\."))
        {
            section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
        }
        return section;
    }

    Object get(String path)
    {
        Object value = find(values, path);
        // A value present in the file wins even with the wrong type, so getBoolean and getInt then
        // give false or 0, where Bukkit falls back to the default.
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path)
    {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path)
    {
        Object value = get(path);
        List<String> list = new ArrayList<>();
        if(value instanceof List)
        {
            for(Object item : (List<?>) value)
            {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    public boolean getBoolean(String path)
    {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path)
    {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public FileConfigurationOptions options()
    {
        return options;
    }
}
