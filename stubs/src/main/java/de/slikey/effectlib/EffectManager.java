// EffectLib stand-in.
package de.slikey.effectlib;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Holds only its owning plugin and runs no effects, unlike EffectLib's manager.
 */
public record EffectManager(JavaPlugin owningPlugin)
{
}
