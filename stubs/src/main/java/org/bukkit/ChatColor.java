// Bukkit API stand-in.
package org.bukkit;

public class ChatColor
{
    public static String translateAlternateColorCodes(char altColorChar, String text)
    {
        // Only before a colour or format code.
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=(?i)[0-9a-fk-or])", "\u00a7");
    }
}
