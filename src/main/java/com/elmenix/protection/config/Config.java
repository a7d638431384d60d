/*
 * Holds the plugin's YAML settings in one shared instance, loaded from config.yml in the plugin's
 * data folder. setup registers default values and writes them back, so any missing keys appear in
 * the file. The listeners and the shield code then read the radius, particle and item entries
 * through getCfg.
 */
package com.elmenix.protection.config;

import com.elmenix.protection.Application;

import de.slikey.effectlib.util.ParticleEffect;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config
{
    /**
     * The instance is built the first time the class is used, so that use must come after
     * Application.onEnable has set its instance.
     */
    private static Config instance = new Config();

    private File file;
    private FileConfiguration cfg;

    public Config()
    {
        this.file = new File(Application.getInstance().getDataFolder(), "config.yml");
        this.cfg = YamlConfiguration.loadConfiguration(file);
    }

    public void setup()
    {
        cfg.addDefault("radius", 3);
        cfg.addDefault("particle", ParticleEffect.SPELL_INSTANT.name());
        cfg.addDefault("item.slot", 5);
        cfg.addDefault("item.activate.name", "&a&lActivate &r&5Protection &8(Rightclick)");
        cfg.addDefault("item.deactivate.name", "&c&lDeactivate &r&5Protection &8(Rightclick)");

        // With this option, save writes a default into the file for each key the file lacks, and
        // values already in the file are kept.
        cfg.options().copyDefaults(true);
        save();
    }

    private void save()
    {
        try
        {
            this.cfg.save(this.file);
        }
        catch (IOException e)
        {
            // A failed write is only printed, and the in-memory settings still hold the defaults.
            e.printStackTrace();
        }
    }

    public FileConfiguration getCfg()
    {
        return this.cfg;
    }

    public static Config getInstance()
    {
        return instance;
    }
}
