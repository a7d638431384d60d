/*
 * Starts and stops the plugin. On enable it publishes itself through a static accessor, writes
 * config defaults, creates the shared EffectManager and registers the listeners. Other classes
 * reach the plugin and its effect manager only through getInstance.
 */
package com.elmenix.protection;

import com.elmenix.protection.config.Config;
import com.elmenix.protection.listener.Listeners;

import de.slikey.effectlib.EffectLib;
import de.slikey.effectlib.EffectManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Application extends JavaPlugin
{
    private static Application instance;

    private EffectManager effectManager;

    @Override
    public void onEnable()
    {
        // This must come before Config is first touched, because Config's constructor reads this
        // instance's data folder.
        instance = this;

        Config.getInstance().setup();

        effectManager = new EffectManager(EffectLib.instance());

        Bukkit.getPluginManager().registerEvents(new Listeners(), this);
    }

    @Override
    public void onDisable()
    {
        instance = null;
    }

    public EffectManager getEffectManager()
    {
        return effectManager;
    }

    public static Application getInstance()
    {
        return instance;
    }
}
