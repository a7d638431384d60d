// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

public record PlayerInteractEvent(Player player, Action action, ItemStack item, boolean[] cancelled) implements PlayerEvent
{
    public Action getAction()
    {
        return action;
    }

    public ItemStack getItem()
    {
        return item;
    }

    /**
     * Only stores the flag; Bukkit also denies block and item use.
     */
    public void setCancelled(boolean cancel)
    {
        cancelled[0] = cancel;
    }
}
