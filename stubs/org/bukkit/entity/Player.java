// Paper API stand-in, with no client to send to.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;

public class Player extends Entity implements CommandSender {
    private PlayerInventory inventory = new PlayerInventory();
    private ItemStack cursor;
    private InventoryView view;
    public PlayerInventory getInventory() { return inventory; }
    public boolean isOnline() { return Bukkit.getOnlinePlayers().contains(this); }
    public void updateInventory() {}
    public ItemStack getItemOnCursor() { return cursor; }
    public void setItemOnCursor(ItemStack item) { cursor = item; }
    public void openInventory(Inventory top) { view = new InventoryView(this, top); }
    public InventoryView getOpenInventory() { return view; }
    public void sendMessage(String message) {}

    /**
     * View becomes null here; in Paper, getOpenInventory then gives the player's own inventory
     * view.
     */
    public void closeInventory() { Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view)); view = null; }
}
