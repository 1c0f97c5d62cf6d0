// Paper API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryDragEvent extends Event {
    private InventoryView view;
    public InventoryDragEvent(InventoryView view) { this.view = view; }
    public InventoryView getView() { return view; }
}
