/*
 * Drives the plug-in end to end through the Console server: each test feeds command lines to
 * Console.play and asserts on the captured standard output, which holds any error line plus one
 * state line per online player. The plug-in, the online player list and the scheduler are static
 * and shared by all tests, so each test joins players under its own names.
 */
package com.elmenix.protection;

import static org.junit.Assert.*;

import com.elmenix.protection.config.Config;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.*;

import server.Console;

// Enabled once for the JVM, with radius 7 and item.slot 2 in config.yml.
public class ApplicationTest
{
    private static ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Must match the data folder that Console.enable builds from the name in plugin.yml.
     */
    private static File config = new File("target/plugins/Protection/config.yml");

    @BeforeClass
    public static void enable() throws Exception
    {
        config.getParentFile().mkdirs();
        // Particle is left out so that the defaults test can see it added while radius 7 is kept.
        Files.write(config.toPath(), "radius: 7\nitem:\n  slot: 2\n".getBytes());
        Console.enable(new File("target/plugins"));
        System.setOut(new PrintStream(out));
    }

    @AfterClass
    public static void disable()
    {
        Application.getInstance().onDisable();
        assertNull(Application.getInstance());
    }

    private static String play(String lines)
    {
        out.reset();
        for (String line : lines.split("\n"))
            Console.play(line);
        return out.toString();
    }

    @Test
    public void enableWritesTheMissingDefaults()
    {
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(config);
        assertEquals(7, saved.getInt("radius"));
        assertEquals("SPELL_INSTANT", saved.getString("particle"));
    }

    @Test
    public void joinGivesTheDoor()
    {
        // With item.slot 2, the door is expected at inventory index 1; guest lacks the permission
        // and gets no item.
        String printed = play("join joiner bukkit.protection\njoin guest");
        assertTrue(printed.contains("joiner world 0.0,64.0,0.0 velocity 0.0,0.0,0.0 [1] IRON_DOOR \u00a7a\u00a7lActivate \u00a7r"));
        assertTrue(printed.contains("guest world 0.0,64.0,0.0 velocity 0.0,0.0,0.0\n"));
    }

    @Test
    public void rightClickTogglesTheShield()
    {
        String shield = "10.0,64.0,0.0 velocity 0.0,0.0,0.0 [1] IRON_DOOR \u00a7";
        assertTrue(play("join shield bukkit.protection\nclick shield RIGHT_CLICK_AIR IRON_DOOR\nmove shield 10 64 0\ntick 1").contains(shield + "c\u00a7lDeactivate"));
        String printed = play("tick 1");
        String[] first = printed.split("[ \n]");
        // Six pieces mean five particle lines in this run.
        assertEquals(6, printed.split("SPELL_INSTANT").length);
        // The first particle must lie the configured 7 from the holder at 10,64,0, within 0.01.
        assertEquals(7, Math.hypot(Math.hypot(Double.parseDouble(first[1]) - 10, Double.parseDouble(first[2]) - 64), Double.parseDouble(first[3])), 0.01);
        printed = play("click shield RIGHT_CLICK_BLOCK IRON_DOOR\ntick 1");
        // No placed line means the click on a block was cancelled.
        assertTrue(printed.contains(shield + "a\u00a7lActivate") && !printed.matches("(?s).*(SPELL|placed).*"));
    }

    @Test
    public void toggleIgnoresGuestsOtherClicksItemsAndCreative()
    {
        assertFalse(play("join idle bukkit.protection\njoin thief\nclick thief RIGHT_CLICK_AIR IRON_DOOR\nclick idle LEFT_CLICK_BLOCK IRON_DOOR\nclick idle PHYSICAL IRON_DOOR\nclick idle RIGHT_CLICK_AIR STONE\nclick idle RIGHT_CLICK_AIR none\ncreative idle\nclick idle RIGHT_CLICK_AIR IRON_DOOR").matches("(?s).*(Deactivate|error).*"));
    }

    @Test
    public void unknownParticleThrows()
    {
        // SMOKE is not a ParticleEffect constant, so the click is expected to fail with
        // IllegalArgumentException; resetting the value before the assertion keeps later tests
        // working even when this one fails.
        Config.getInstance().getCfg().set("particle", "SMOKE");
        String printed = play("join sparky bukkit.protection\nclick sparky RIGHT_CLICK_AIR IRON_DOOR");
        Config.getInstance().getCfg().set("particle", "SPELL_INSTANT");
        assertTrue(printed.contains("error: java.lang.IllegalArgumentException"));
    }

    @Test
    public void pushAwayThenQuit()
    {
        // Walker in the nether must cause no error, even though Location.distance throws for
        // different worlds.
        assertFalse(play("join guard bukkit.protection\njoin walker\njoin holder bukkit.protection\nclick guard RIGHT_CLICK_AIR IRON_DOOR\nmove holder 0 64 1\nmove walker 0 64 2 nether").contains("error"));
        // With guard at 0,64,0 and walker at 0,64,2 the unit direction is 0,0,1, and y is set to
        // 0.1.
        assertTrue(play("move walker 0 64 2 world").contains("walker world 0.0,64.0,2.0 velocity 0.0,0.1,1.0"));
        String printed = play("move guard 2 64 2");
        // Guard now at 2,64,2 gives direction -2,0,0 to walker, which normalises to -1,0,0.
        assertTrue(printed.contains("walker world 0.0,64.0,2.0 velocity -1.0,0.1,0.0"));
        // Holder also has the permission and is not pushed.
        assertTrue(printed.contains("holder world 0.0,64.0,1.0 velocity 0.0,0.0,0.0"));
        // No particles after quit means the shield task stopped with the player.
        assertFalse(play("quit guard\ntick 1\nmove walker 0 64 3").matches("(?s).*(SPELL|error).*"));
    }
}
