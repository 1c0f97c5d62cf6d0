// Paper API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static List<Player> players;
    private static BukkitScheduler scheduler;
    private static PluginManager pluginManager;
    // Stand-in's own
    public static void reset() { players = new ArrayList<>(); scheduler = new BukkitScheduler(); pluginManager = new PluginManager(); }

    public static List<Player> getOnlinePlayers() { return players; }
    public static BukkitScheduler getScheduler() { return scheduler; }
    public static PluginManager getPluginManager() { return pluginManager; }
    /**
     * Owner is ignored and size unchecked; Bukkit requires a multiple of 9 up to 54.
     */
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
