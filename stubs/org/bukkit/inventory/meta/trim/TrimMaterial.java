// Stand-in for the server's TrimMaterial: a material and their keys.
package org.bukkit.inventory.meta.trim;

import java.util.Locale;

import org.bukkit.NamespacedKey;

public enum TrimMaterial {
    GOLD;

    public NamespacedKey getKey() {
        return NamespacedKey.minecraft(name().toLowerCase(Locale.ROOT));
    }
}
