// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player implements Entity
{
    private String name;
    private UUID uniqueId = UUID.randomUUID();
    private List<String> permissions;
    private PlayerInventory inventory = new PlayerInventory();
    private GameMode gameMode = GameMode.SURVIVAL;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);

    public Player(String name, Location location, String... permissions)
    {
        this.name = name;
        this.location = location;
        this.permissions = Arrays.asList(permissions);
    }

    public String getName()
    {
        return name;
    }

    public UUID getUniqueId()
    {
        return uniqueId;
    }

    public boolean hasPermission(String permission)
    {
        return permissions.contains(permission);
    }

    public PlayerInventory getInventory()
    {
        return inventory;
    }

    public GameMode getGameMode()
    {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode)
    {
        this.gameMode = gameMode;
    }

    public Location getLocation()
    {
        return location;
    }

    public World getWorld()
    {
        return location.world();
    }

    public void teleport(Location location)
    {
        this.location = location;
    }

    public Vector getVelocity()
    {
        return velocity;
    }

    public void setVelocity(Vector velocity)
    {
        this.velocity = velocity;
    }

    /**
     * Returns only other online players whose position is within x, y and z on each axis; Bukkit
     * returns every entity whose bounding box meets the player's box grown by these sizes.
     */
    public List<Entity> getNearbyEntities(double x, double y, double z)
    {
        List<Entity> nearby = new ArrayList<>();
        for (Player other : Bukkit.getOnlinePlayers())
        {
            Location at = other.location;
            if (other != this && at.world().equals(getWorld()) && Math.abs(at.x() - location.x()) <= x && Math.abs(at.y() - location.y()) <= y && Math.abs(at.z() - location.z()) <= z)
                nearby.add(other);
        }
        return nearby;
    }
}
