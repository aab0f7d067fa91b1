// Stand-in for the server's TrimPattern: a pattern.
package org.bukkit.inventory.meta.trim;

public enum TrimPattern {
    COAST
}
