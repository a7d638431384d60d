/*
 * Static factories that build a named item stack. Each shorter overload fills in a default (no
 * lore, amount 1, durability 0) and passes on to the next one. The five-argument version applies
 * the display name and the optional lore.
 */
package com.elmenix.protection.item;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager
{
    public static ItemStack createItem(Material type, String name)
    {
        return createItem(type, name, null);
    }

    public static ItemStack createItem(Material type, String name, String[] lore)
    {
        return createItem(type, 1, name, lore);
    }

    public static ItemStack createItem(Material type, int amount, String name, String[] lore)
    {
        return createItem(type, amount, (short) 0, name, lore);
    }

    public static ItemStack createItem(Material type, int amount, short durability, String name, String[] lore)
    {
        ItemStack item = new ItemStack(type, amount, durability);

        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(name);

        // A null or empty lore array leaves the item with no lore rather than setting an empty
        // list.
        if(lore != null && lore.length > 0)
            meta.setLore(Arrays.asList(lore));

        item.setItemMeta(meta);

        return item;
    }
}
