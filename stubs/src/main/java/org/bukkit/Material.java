// Bukkit API stand-in.
package org.bukkit;

public enum Material
{
    IRON_DOOR, STONE
}
