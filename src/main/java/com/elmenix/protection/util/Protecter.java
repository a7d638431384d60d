/*
 * Runs one particle shield around a player and tracks every active shield in a static map keyed by
 * player UUID, which the listeners read to decide who is protected. The constructor sets up an
 * infinite shield effect from the configured radius and particle. start launches the effect,
 * registers the player and schedules a per-tick task to re-centre the shield, and stop undoes all
 * three. Only start adds map entries and only stop removes them.
 */
package com.elmenix.protection.util;

import com.elmenix.protection.Application;
import com.elmenix.protection.config.Config;

import de.slikey.effectlib.effect.ShieldEffect;
import de.slikey.effectlib.util.DynamicLocation;
import de.slikey.effectlib.util.ParticleEffect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Protecter
{
    private static Map<UUID, Protecter> playerEffectMap = new HashMap<>();
    private Player player;
    private ShieldEffect shieldEffect;
    /**
     * This is the scheduler task id set by start, which stop needs in order to cancel the
     * re-centring task.
     */
    private int runnableTask;

    public Protecter(Player player)
    {
        this.player = player;
        this.shieldEffect = new ShieldEffect(Application.getInstance().getEffectManager());
        this.shieldEffect.infinite();
        this.shieldEffect.delay = 0;
        this.shieldEffect.period = 0;
        this.shieldEffect.visibleRange = 1000.0F;
        this.shieldEffect.radius = Config.getInstance().getCfg().getInt("radius");
        // valueOf throws if the configured particle name matches no constant.
        this.shieldEffect.particle = ParticleEffect.valueOf(Config.getInstance().getCfg().getString("particle"));
        this.shieldEffect.particles = 5;
        // The first origin is a snapshot of the player's current location, and start's task
        // replaces it every tick so the shield follows the player.
        this.shieldEffect.setDynamicOrigin(new DynamicLocation(player.getLocation()));
    }

    public void start()
    {
        this.shieldEffect.start();
        // A later start for the same player replaces this entry, so the map holds at most one
        // Protecter per UUID.
        playerEffectMap.put(this.player.getUniqueId(), this);
        // Keep the shield centred on the player every tick
        this.runnableTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Application.getInstance(), new Runnable()
        {
            @Override
            public void run()
            {
                Protecter.this.shieldEffect.setDynamicOrigin(new DynamicLocation(Protecter.this.player.getLocation()));
            }
        }, 1L, 1L);
    }

    public void stop()
    {
        // Once the first stop has removed the entry, a second stop does nothing.
        if(playerEffectMap.containsKey(this.player.getUniqueId()))
        {
            this.shieldEffect.cancel();
            // The radius is set to zero after cancelling the effect.
            this.shieldEffect.radius = 0;
            playerEffectMap.remove(this.player.getUniqueId());
            Bukkit.getScheduler().cancelTask(this.runnableTask);
        }
    }

    public static Map<UUID, Protecter> getPlayerEffectMap()
    {
        return playerEffectMap;
    }
}
