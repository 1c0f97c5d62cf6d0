// Paper API stand-in.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
    private Player player;
    private Inventory top;
    public InventoryView(Player player, Inventory top) { this.player = player; this.top = top; }
    public Player getPlayer() { return player; }
    public Inventory getTopInventory() { return top; }
    public String getTitle() { return top.title; }
}
