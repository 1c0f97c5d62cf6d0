// Paper API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event {
    private InventoryView view;
    public InventoryClickEvent(InventoryView view) { this.view = view; }
    public InventoryView getView() { return view; }
    public Entity getWhoClicked() { return view.getPlayer(); }
}
