// Server stand-in: loads the plug-in and plays its players.
package server;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console
{
    public static void main(String[] args) throws Exception
    {
        var plugin = enable(new File("plugins"));
        var in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");)
            play(line);
        plugin.onDisable();
    }

    public static JavaPlugin enable(File plugins) throws Exception
    {
        Map<String, String> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        var plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
        plugin.setDataFolder(new File(plugins, description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    // One action, then a line for each online player.
    public static void play(String line)
    {
        try
        {
            run(line.split(" +"));
        }
        catch (Exception e)
        {
            System.out.println("error: " + e);
        }
        for (Player player : Bukkit.getOnlinePlayers())
        {
            Location at = player.getLocation();
            System.out.print(player.getName() + " " + at.world().name() + " " + at.x() + "," + at.y() + "," + at.z() + " velocity " + player.getVelocity());
            for (int i = 0; i < 9; i++)
            {
                ItemStack item = player.getInventory().getItem(i);
                if (item != null)
                    System.out.print(" [" + i + "] " + item.getType() + " " + item.getItemMeta().getDisplayName());
            }
            System.out.println();
        }
    }

    private static void run(String[] w)
    {
        Player player = null;
        for (Player online : Bukkit.getOnlinePlayers())
            player = online.getName().equals(w[1]) ? online : player;
        if (player == null && !w[0].matches("join|tick"))
            throw new IllegalArgumentException("no player " + w[1]);
        PlayerEvent event = null;
        switch (w[0])
        {
            case "join" ->
            {
                player = new Player(w[1], new Location(new World("world"), 0, 64, 0), Arrays.copyOfRange(w, 2, w.length));
                Bukkit.getOnlinePlayers().add(player);
                event = new PlayerJoinEvent(player);
            }
            case "creative" -> player.setGameMode(GameMode.CREATIVE);
            case "click" -> event = new PlayerInteractEvent(player, Action.valueOf(w[2]), w[3].equals("none") ? null : new ItemStack(Material.valueOf(w[3]), 1, (short) 0), new boolean[1]);
            case "move" ->
            {
                player.teleport(new Location(w.length > 5 ? new World(w[5]) : player.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                event = new PlayerMoveEvent(player);
            }
            case "tick" ->
            {
                for (int i = Integer.parseInt(w[1]); i > 0; i--)
                    Bukkit.getScheduler().tick();
            }
            case "quit" -> event = new PlayerQuitEvent(player);
            default -> throw new IllegalArgumentException("unknown word " + w[0]);
        }
        if (event != null)
            Bukkit.getPluginManager().callEvent(event);
        if (event instanceof PlayerInteractEvent click && click.action() == Action.RIGHT_CLICK_BLOCK && click.item() != null && !click.cancelled()[0])
            System.out.println("placed " + click.item().getType());
        if (event instanceof PlayerQuitEvent)
            Bukkit.getOnlinePlayers().remove(player);
    }
}
