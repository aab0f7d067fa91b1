// Stand-in for the server's Event base class.
package org.bukkit.event;

/**
 * Has no getHandlers, which the server's events must supply.
 */
public abstract class Event {
}
