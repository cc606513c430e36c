package org.bukkit.event;

/**
 * Stand-in for Bukkit's Event; the stand-in server finds the handlers by their parameter type.
 */
public abstract class Event {
}
