// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration
{
    public static YamlConfiguration loadConfiguration(File file)
    {
        YamlConfiguration config = new YamlConfiguration();
        try
        {
            // Malformed YAML throws here; Bukkit logs it instead.
            config.values = Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), config.values);
        }
        catch (IOException e)
        {
            // A missing or unreadable file gives an empty configuration.
        }
        return config;
    }
}
