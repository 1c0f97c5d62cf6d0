// Paper API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class EntityPickupItemEvent extends Event {
    private Entity entity;
    private Item item;
    public EntityPickupItemEvent(Entity entity, Item item) { this.entity = entity; this.item = item; }
    public Entity getEntity() { return entity; }
    public Item getItem() { return item; }
}
