// Paper API stand-in: there is no world to remove an entity from.
package org.bukkit.entity;

public class Entity {
    public void remove() {}
}
