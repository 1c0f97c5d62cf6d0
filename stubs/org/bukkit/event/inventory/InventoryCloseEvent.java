// Paper API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryCloseEvent extends Event {
    private InventoryView view;
    public InventoryCloseEvent(InventoryView view) { this.view = view; }
    public InventoryView getView() { return view; }
    public Entity getPlayer() { return view.getPlayer(); }
}
