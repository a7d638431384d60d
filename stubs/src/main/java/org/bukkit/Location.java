// Bukkit API stand-in.
package org.bukkit;

/**
 * Has no yaw or pitch, unlike Bukkit's Location.
 */
public record Location(World world, double x, double y, double z)
{
    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getZ()
    {
        return z;
    }

    public double distance(Location other)
    {
        if (!other.world.equals(world))
            throw new IllegalArgumentException("Locations in different worlds");
        return Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
    }
}
