// Paper API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event {
    private Player player;
    private Item drop;
    public PlayerDropItemEvent(Player player, Item drop) { this.player = player; this.drop = drop; }
    public Player getPlayer() { return player; }
    public Item getItemDrop() { return drop; }
}
