package me.belvedex;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.Test;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.*;

public class BelveDexTest {
    private final Player player = new Player();
    private final List<String> log = new ArrayList<>();
    private Main plugin;

    // Loads the plugin through the start class (by reflection: no package); a player joins.
    private Inventory open(String config) throws Exception {
        File file = new File("target/server/plugins/BelveDex/config.yml");
        file.getParentFile().mkdirs();
        // null deletes the file so the bundled config.yml is copied in; given text is kept, since
        // saveDefaultConfig skips an existing file.
        if (config == null) file.delete(); else Files.writeString(file.toPath(), config);
        // Each load resets shared Bukkit state, dropping earlier listeners; the test's Player and
        // its inventory persist across loads.
        plugin = (Main) Class.forName("StandInServer").getMethod("load", File.class).invoke(null, new File("target/server"));
        // Captures every log message; ArrayList.add returns true, so records are still logged.
        plugin.getLogger().setFilter(record -> log.add(record.getMessage()));
        Bukkit.getOnlinePlayers().add(player);
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
        plugin.onCommand(player, new Command(), "belvedex", new String[0]);
        return player.getOpenInventory().getTopInventory();
    }

    @Test
    public void playersGetTheLockedGuiAndLeakedItemsAreStripped() throws Exception {
        ItemStack tagged = open(null).getItem(11);
        assertEquals("BelveDex", player.getOpenInventory().getTitle());
        // log::add acts as a non-player CommandSender, so the refusal text lands in log.
        plugin.onCommand(log::add, new Command(), "belvedex", new String[0]);
        assertEquals(List.of("Only players can open BelveDex."), log);
        player.setItemOnCursor(tagged);
        player.getInventory().setItemInOffHand(tagged);
        player.getInventory().setItem(0, new ItemStack(Material.BOOK));
        InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory());
        Bukkit.getPluginManager().callEvent(click);
        // Lets tasks due next tick run before the assertions.
        Bukkit.getScheduler().tick(1);
        assertTrue(click.isCancelled());
        assertNull(player.getItemOnCursor());
        assertNull(player.getInventory().getItemInOffHand());
        assertNotNull(player.getInventory().getItem(0));
    }

    @Test
    public void badItemsAreLoggedAndLeftOutAndUnlistedIdsKept() throws Exception {
        player.getInventory().setItem(0, open(null).getItem(11));
        Inventory gui = open("gui:\n a: {slot: 0, material: BOOK, name: A, id: 9}\n b: {slot: 1, material: X, name: B, id: 2}");
        assertEquals(List.of("Invalid material for GUI item 'b': X"), log);
        assertNull(gui.getItem(1));
        assertNotNull(gui.getItem(0));
        assertNotNull(player.getInventory().getItem(0));
    }
}
