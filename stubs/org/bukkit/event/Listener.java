// Stand-in for the server's Listener marker.
package org.bukkit.event;

public interface Listener {
}
