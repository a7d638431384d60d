// EffectLib stand-in.
package de.slikey.effectlib.util;

import org.bukkit.Location;

public record DynamicLocation(Location location)
{
}
