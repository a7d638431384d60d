// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

public abstract class JavaPlugin
{
    private File dataFolder;

    public void onEnable()
    {
    }

    public void onDisable()
    {
    }

    public File getDataFolder()
    {
        return dataFolder;
    }

    /**
     * Bukkit has no such public setter.
     */
    public void setDataFolder(File dataFolder)
    {
        this.dataFolder = dataFolder;
    }
}
