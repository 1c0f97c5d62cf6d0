// Stand-in for the Minecraft server: loads the plugin, then plays one visit.
import java.io.File;
import java.util.Map;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;
import org.yaml.snakeyaml.Yaml;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
    public static JavaPlugin load(File serverDir) throws Exception {
        Bukkit.reset();
        Map<String, String> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
        plugin.init(yml.get("name"), new File(serverDir, "plugins/" + yml.get("name")));
        // onEnable is called at once; a Paper server calls onLoad first.
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load(new File("."));
        // onCommand is called directly; a real server routes only commands declared in plugin.yml
        // to a plugin.
        plugin.onCommand(System.out::println, new Command(), "belvedex", new String[0]);
        Player player = new Player();
        Bukkit.getOnlinePlayers().add(player);
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
        plugin.onCommand(player, new Command(), "belvedex", new String[0]);
        Inventory gui = player.getOpenInventory().getTopInventory();
        System.out.println(player.getOpenInventory().getTitle());
        int first = -1;
        for (int slot = gui.getSize() - 1; slot >= 0; slot--) if (gui.getItem(slot) != null) first = slot;
        for (int slot = 0; slot < gui.getSize(); slot++) if (gui.getItem(slot) != null) show("  slot " + slot, gui.getItem(slot));
        // As on a client, the clicked item shows on the cursor first.
        player.setItemOnCursor(gui.getItem(Math.max(first, 0)));
        InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory());
        Bukkit.getPluginManager().callEvent(click);
        show("Click on slot " + first + ", cancelled " + click.isCancelled() + ", cursor", player.getItemOnCursor());
        Bukkit.getScheduler().tick(1);
        show("A tick later, cursor", player.getItemOnCursor());
        player.closeInventory();
        Bukkit.getScheduler().tick(20);
        show("Closed, 20 ticks later, cursor", player.getItemOnCursor());
    }

    private static void show(String what, ItemStack item) {
        PlainTextComponentSerializer plain = PlainTextComponentSerializer.plainText();
        System.out.println(what + ": " + (item == null ? "empty" : item.getType() + ", " + plain.serialize(item.getItemMeta().displayName())
                + ", " + item.getItemMeta().lore().stream().map(plain::serialize).toList()));
    }
}
