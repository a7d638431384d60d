// EffectLib stand-in; display prints in place of a renderer.
package de.slikey.effectlib.util;

import org.bukkit.Location;

public enum ParticleEffect
{
    SPELL_INSTANT;

    public void display(Location location, double range)
    {
        System.out.println(name() + " " + location.x() + " " + location.y() + " " + location.z());
    }
}
