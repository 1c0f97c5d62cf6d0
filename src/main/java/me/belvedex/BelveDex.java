/*
 * Builds a menu inventory from the "gui" config section, tags each item with an integer id in its
 * persistent data, and keeps those tagged items out of player inventories. Listeners recognise the
 * menu only by its plain-text title, cancel clicks and drags inside it, and schedule a sweep
 * through removeGuiItems one tick after clicks, closes, drops and pickups. The same sweep runs for
 * every online player once a second and one second after a join. The guiKey and configuredGuiIds
 * fields are shared by building and detection, and configuredGuiIds is filled once, at
 * construction.
 */
package me.belvedex;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.scheduler.BukkitRunnable;

public class BelveDex implements Listener {

    private final Main plugin;
    private final MiniMessage miniMessage = MiniMessage.miniMessage();
    private final NamespacedKey guiKey;
    /**
     * Filled only by the constructor's call to loadGuiIds; while it is empty, isGuiItem treats
     * every item carrying guiKey as a menu item.
     */
    private final Set<Integer> configuredGuiIds;

    public BelveDex(Main plugin) {
        this.plugin = plugin;
        this.guiKey = new NamespacedKey(plugin, "gui_item_id");
        this.configuredGuiIds = new HashSet<>();
        loadGuiIds(plugin.getConfig());

        // Periodically strip any GUI items that leaked into player inventories
        new BukkitRunnable() {
            @Override
            public void run() {
                // The timer starts with no delay and repeats every 20 ticks, so each online player
                // is swept about once per second.
                for (Player player : Bukkit.getOnlinePlayers()) {
                    removeGuiItems(player);
                }
            }
        }.runTaskTimer(plugin, 0L, 20L);
    }

    private void loadGuiIds(FileConfiguration config) {
        if (!config.isConfigurationSection("gui")) return;
        for (String key : config.getConfigurationSection("gui").getKeys(false)) {
            // title and size are plain settings rather than items; openBelveDex skips the same two
            // keys, so the id set matches the entries it builds.
            if (key.equalsIgnoreCase("title") || key.equalsIgnoreCase("size")) continue;
            // The -1 default means an entry with a missing or non-numeric id contributes nothing
            // to the set.
            int id = config.getInt("gui." + key + ".id", -1);
            if (id != -1) configuredGuiIds.add(id);
        }
    }

    public void openBelveDex(Player player) {
        FileConfiguration config = plugin.getConfig();
        removeGuiItems(player); // Clean up before opening
        String rawTitle = config.getString("gui.title", "");
        // A literal backslash-n typed in the config becomes a real newline before MiniMessage
        // parses the text.
        Component guiTitleComponent = miniMessage.deserialize(rawTitle.replace("\\n", "\n"));
        // The title is flattened to plain text because the inventory is created with a String
        // title, and the listeners compare views against this same plain string from getGuiTitle.
        String guiTitle = PlainTextComponentSerializer.plainText().serialize(guiTitleComponent);
        int size = config.getInt("gui.size", 27);
        // The inventory has no holder, so the title is the only thing that marks it as the menu.
        Inventory gui = Bukkit.createInventory(null, size, guiTitle);

        if (config.isConfigurationSection("gui")) {
            for (String key : config.getConfigurationSection("gui").getKeys(false)) {
                if (key.equalsIgnoreCase("title") || key.equalsIgnoreCase("size")) continue;
                addGuiItem(gui, key, config);
            }
        }
        player.openInventory(gui);
    }

    /**
     * Checks slot, material, name and id in that order, and any failure logs a warning and leaves
     * the slot empty. For example, slot 27 in a size-27 menu fails because valid slots run from 0
     * to 26.
     */
    private void addGuiItem(Inventory gui, String path, FileConfiguration config) {
        int slot = config.getInt("gui." + path + ".slot", -1);
        if (slot < 0 || slot >= gui.getSize()) {
            plugin.getLogger().warning("Invalid slot for GUI item '" + path + "'. Skipping.");
            return;
        }

        String materialName = config.getString("gui." + path + ".material", "");
        if (materialName == null || materialName.isEmpty()) {
            plugin.getLogger().warning("No material defined for GUI item '" + path + "'. Skipping.");
            return;
        }

        // Upper-casing lets a config value such as "diamond_sword" resolve to DIAMOND_SWORD.
        Material material = Material.matchMaterial(materialName.toUpperCase());
        if (material == null) {
            plugin.getLogger().warning("Invalid material for GUI item '" + path + "': " + materialName);
            return;
        }

        String rawName = config.getString("gui." + path + ".name", "");
        if (rawName == null || rawName.isEmpty()) {
            plugin.getLogger().warning("No name defined for GUI item '" + path + "'. Skipping.");
            return;
        }
        Component nameComponent = miniMessage.deserialize(rawName.replace("\\n", "\n"));

        List<String> rawLore = config.getStringList("gui." + path + ".lore");
        List<Component> loreComponents = new ArrayList<>();
        for (String line : rawLore) {
            loreComponents.add(miniMessage.deserialize(line.replace("\\n", "\n")));
        }

        int id = config.getInt("gui." + path + ".id", -1);
        if (id == -1) {
            plugin.getLogger().warning("No ID defined for GUI item '" + path + "'. Skipping.");
            return;
        }

        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.displayName(nameComponent);
            meta.lore(loreComponents);
            // This tag is what isGuiItem looks for; if the meta is null, the item is still placed
            // but carries no tag.
            meta.getPersistentDataContainer().set(guiKey, PersistentDataType.INTEGER, id);
            item.setItemMeta(meta);
        }

        gui.setItem(slot, item);
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryClick(InventoryClickEvent event) {
        // Any view whose title equals the menu's plain title is handled, whatever inventory lies
        // behind it.
        if (!event.getView().getTitle().equals(getGuiTitle())) return;

        // Cancelling every click, including clicks in the player's own half of the view, stops
        // items from being moved in or out.
        event.setCancelled(true);

        if (event.getWhoClicked() instanceof Player player) {
            // The one-tick delay lets the cancelled click settle before the sweep, and
            // updateInventory resyncs the client, which may show a stale item after a cancel.
            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                removeGuiItems(player);
                player.updateInventory();
            }, 1L);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryDrag(InventoryDragEvent event) {
        if (!event.getView().getTitle().equals(getGuiTitle())) return;
        event.setCancelled(true);
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        // The pattern variable binds player only when the closer is a Player; any other closer
        // returns early.
        if (!event.getView().getTitle().equals(getGuiTitle()) || !(event.getPlayer() instanceof Player player)) return;

        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            removeGuiItems(player);
            player.updateInventory();
        }, 1L);
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        if (isGuiItem(event.getItemDrop().getItemStack())) {
            // Cancelling the drop keeps the item in the inventory, where the next-tick sweep
            // deletes it.
            event.setCancelled(true);
            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                removeGuiItems(event.getPlayer());
                event.getPlayer().updateInventory();
            }, 1L);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityPickupItem(EntityPickupItemEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        if (isGuiItem(event.getItem().getItemStack())) {
            event.setCancelled(true);
            // The item entity on the ground is deleted, so the tagged stack leaves the world
            // rather than staying for another pickup.
            event.getItem().remove();
            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                removeGuiItems(player);
                player.updateInventory();
            }, 1L);
        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // Waits 20 ticks after the join before the first sweep.
        Bukkit.getScheduler().runTaskLater(plugin, () -> {
            removeGuiItems(event.getPlayer());
            event.getPlayer().updateInventory();
        }, 20L);
    }

    /**
     * Clears tagged items from the storage slots, the offhand, the armor slots and the cursor; it
     * does nothing for a null or offline player.
     */
    private void removeGuiItems(Player player) {
        if (player == null || !player.isOnline()) return;

        PlayerInventory inv = player.getInventory();
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack item = inv.getItem(i);
            if (isGuiItem(item)) {
                inv.setItem(i, null);
            }
        }

        // Offhand
        if (isGuiItem(inv.getItemInOffHand())) {
            inv.setItemInOffHand(null);
        }

        // Armor slots
        ItemStack[] armor = inv.getArmorContents();
        // The armor array is written back only when at least one entry was cleared.
        boolean changed = false;
        for (int i = 0; i < armor.length; i++) {
            if (isGuiItem(armor[i])) {
                armor[i] = null;
                changed = true;
            }
        }
        if (changed) {
            inv.setArmorContents(armor);
        }

        // Cursor item
        if (isGuiItem(player.getItemOnCursor())) {
            player.setItemOnCursor(null);
        }
    }

    private boolean isGuiItem(ItemStack item) {
        // Empty slots, air and items without meta can never carry the tag.
        if (item == null || item.getType() == Material.AIR || !item.hasItemMeta()) return false;

        ItemMeta meta = item.getItemMeta();
        if (meta == null) return false;

        Integer id = meta.getPersistentDataContainer().get(guiKey, PersistentDataType.INTEGER);
        // With configured ids {1, 2}, an item tagged 3 returns false and is left alone; with an
        // empty set the same item returns true.
        return id != null && (configuredGuiIds.isEmpty() || configuredGuiIds.contains(id));
    }

    /**
     * Reads the config on every call, using the same newline and MiniMessage steps as
     * openBelveDex, so the comparison string matches the title that was set on the menu.
     */
    private String getGuiTitle() {
        String rawTitle = plugin.getConfig().getString("gui.title", "");
        Component guiTitleComponent = miniMessage.deserialize(rawTitle.replace("\\n", "\n"));
        return PlainTextComponentSerializer.plainText().serialize(guiTitleComponent);
    }
}
