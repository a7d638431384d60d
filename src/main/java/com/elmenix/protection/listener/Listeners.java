/*
 * Turns player events into the protection toggle and the push-back behaviour. A right-click with
 * the iron door item starts or stops a Protecter for permitted, non-creative players and swaps the
 * item's label. Joining gives permitted players the activate item, and quitting stops any running
 * shield. Movement checks Protecter's shared map in both directions and pushes players without the
 * permission away from shielded ones.
 */
package com.elmenix.protection.listener;

import com.elmenix.protection.config.Config;
import com.elmenix.protection.item.ItemManager;
import com.elmenix.protection.util.Protecter;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.util.Vector;

public class Listeners implements Listener
{
    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event)
    {
        // Creative players skip the toggle entirely, so their clicks keep their normal effect.
        if (event.getPlayer().getGameMode().equals(GameMode.CREATIVE))
            return;

        final Player player = event.getPlayer();

        if(event.getItem() == null || event.getItem().getType() == null){ return; }
        // Only a right-click, on air or on a block, while holding an iron door goes on to the
        // toggle.
        if(!((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) || !event.getItem().getType().equals(Material.IRON_DOOR)){ return; }
        if(!player.hasPermission("bukkit.protection")){ return; }
        // Cancelling keeps the click from also acting as a normal use of the item.
        event.setCancelled(true);
        // Whether the player is in the map is the on/off state: stop removes the entry and start
        // adds it.
        if(Protecter.getPlayerEffectMap().containsKey(player.getUniqueId()))
        {
           Protecter.getPlayerEffectMap().get(player.getUniqueId()).stop();
           // item.slot counts from 1, so the default 5 puts the item at inventory index 4. The
           // item now offers activation again.
           player.getInventory().setItem(Config.getInstance().getCfg().getInt("item.slot") - 1, ItemManager.createItem(Material.IRON_DOOR, ChatColor.translateAlternateColorCodes('&', Config.getInstance().getCfg().getString("item.activate.name"))));
        }
        else
        {
            new Protecter(player).start();
            player.getInventory().setItem(Config.getInstance().getCfg().getInt("item.slot") - 1, ItemManager.createItem(Material.IRON_DOOR, ChatColor.translateAlternateColorCodes('&', Config.getInstance().getCfg().getString("item.deactivate.name"))));
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event)
    {
        Player player = event.getPlayer();

        if(player.hasPermission("bukkit.protection"))
        {
            player.getInventory().setItem(Config.getInstance().getCfg().getInt("item.slot") - 1, ItemManager.createItem(Material.IRON_DOOR, ChatColor.translateAlternateColorCodes('&', Config.getInstance().getCfg().getString("item.activate.name"))));
        }
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event)
    {
        // Stopping here removes the departed player from the map, so later move events no longer
        // treat them as shielded.
        if(Protecter.getPlayerEffectMap().containsKey(event.getPlayer().getUniqueId()))
            Protecter.getPlayerEffectMap().get(event.getPlayer().getUniqueId()).stop();
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event)
    {
        Player player = event.getPlayer();

        // A moving unprotected player is pushed away from every protected player close by
        for(UUID uuid : Protecter.getPlayerEffectMap().keySet())
        {
            Player shielded = Bukkit.getPlayer(uuid);

            if (player == shielded) {continue;}
            // Players with the permission are never pushed, whether they are shielded or not.
            if(player.hasPermission("bukkit.protection")){continue;}
            if(!player.getWorld().equals(shielded.getWorld())){continue;}

            // The push range is a fixed 3 blocks and does not follow the configured shield radius.
            if(player.getLocation().distance(shielded.getLocation()) <= 3.0D)
            {
                double ax = player.getLocation().getX();    
                double ay = player.getLocation().getY();
                double az = player.getLocation().getZ();

                double bx = shielded.getLocation().getX();
                double by = shielded.getLocation().getY();
                double bz = shielded.getLocation().getZ();   

                double x = ax - bx;
                double y = ay - by;
                double z = az - bz;

                // The direction runs from the shielded player to the mover, with a small fixed
                // lift. A mover at (2,64,0) next to a shield at (0,64,0) gives (2,0,0), which
                // normalises to (1,0,0) and then becomes (1,0.1,0).
                Vector v = new Vector(x, y, z).normalize().multiply(1.0D).setY(0.1D);

                player.setVelocity(v);
            }
        }

        // The second pass runs only when the moving player is shielded themselves.
        if(!Protecter.getPlayerEffectMap().containsKey(player.getUniqueId())) { return; }

        // A moving protected player pushes unprotected players around it away
        for(Entity entity : player.getNearbyEntities(3.0D, 3.0D, 3.0D))
        {
            // getNearbyEntities searches a box with a half-size of 3, so unlike the first pass
            // there is no exact distance check.
            if(!(entity instanceof Player)) { continue; }

            Player target = (Player) entity;

           if (player == target) {continue;}
            if(target.hasPermission("bukkit.protection")){continue;}

            double ax = player.getLocation().getX();
            double ay = player.getLocation().getY();
            double az = player.getLocation().getZ();

            double bx = target.getLocation().getX();
            double by = target.getLocation().getY();
            double bz = target.getLocation().getZ();

            // The subtraction is reversed here, so the vector points from the shielded mover
            // towards the target and pushes the target outward.
            double x = bx - ax;
            double y = by - ay;
            double z = bz - az;

            Vector v = new Vector(x, y, z).normalize().multiply(1.0D).setY(0.1D);

            target.setVelocity(v);
        }
    }
}
