// Stand-in for the server's Attribute: the three armor attributes, under their 1.21 keys.
package org.bukkit.attribute;

import java.util.Locale;

import org.bukkit.NamespacedKey;

public enum Attribute {
    /**
     * Only three here; the server has many more attributes.
     */
    ARMOR, ARMOR_TOUGHNESS, KNOCKBACK_RESISTANCE;

    public NamespacedKey getKey() {
        return NamespacedKey.minecraft(name().toLowerCase(Locale.ROOT));
    }
}
