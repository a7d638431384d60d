// EffectLib stand-in.
package de.slikey.effectlib;

import org.bukkit.plugin.java.JavaPlugin;

public class EffectLib extends JavaPlugin
{
    private static EffectLib instance = new EffectLib();

    public static EffectLib instance()
    {
        return instance;
    }
}
