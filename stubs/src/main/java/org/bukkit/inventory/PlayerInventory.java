// Bukkit API stand-in.
package org.bukkit.inventory;

public class PlayerInventory
{
    /**
     * Only 36 slots, without Bukkit's armour and off-hand slots.
     */
    private ItemStack[] items = new ItemStack[36];

    public ItemStack getItem(int index)
    {
        return items[index];
    }

    public void setItem(int index, ItemStack item)
    {
        items[index] = item;
    }
}
