// Stand-in for the server's EventHandler: marks the methods that PluginManager calls.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Has no priority or ignoreCancelled, unlike the server's.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
