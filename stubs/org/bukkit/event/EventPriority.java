// Paper API stand-in: the priorities used, in order.
package org.bukkit.event;

public enum EventPriority { NORMAL, HIGHEST }
