// EffectLib stand-in.
package de.slikey.effectlib.effect;

import de.slikey.effectlib.EffectManager;
import de.slikey.effectlib.util.DynamicLocation;
import de.slikey.effectlib.util.ParticleEffect;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class ShieldEffect implements Runnable
{
    public int delay;
    public int period;
    public float visibleRange;
    public double radius;
    public ParticleEffect particle;
    public int particles;

    private EffectManager effectManager;
    private Random random = new Random();
    private DynamicLocation origin;
    private int taskId;

    public ShieldEffect(EffectManager effectManager)
    {
        this.effectManager = effectManager;
    }

    // Effects here always run until cancelled.
    public void infinite()
    {
    }

    public void setDynamicOrigin(DynamicLocation origin)
    {
        this.origin = origin;
    }

    public void start()
    {
        // Schedules itself straight on the Bukkit scheduler, where EffectLib hands effects to
        // EffectManager.start.
        taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(effectManager.owningPlugin(), this, delay, period);
    }

    public void cancel()
    {
        Bukkit.getScheduler().cancelTask(taskId);
    }

    @Override
    public void run()
    {
        Location center = origin.location();
        for (int i = 0; i < particles; i++)
        {
            double x = random.nextGaussian(), y = random.nextGaussian(), z = random.nextGaussian(), scale = radius / Math.sqrt(x * x + y * y + z * z);
            particle.display(new Location(center.world(), center.x() + x * scale, center.y() + y * scale, center.z() + z * scale), visibleRange);
        }
    }
}
