// Stand-in for the server's Material enum: only the items this plug-in deals with.
package org.bukkit;

public enum Material {
    /**
     * Only these items exist here, unlike the server's full list.
     */
    AIR, ELYTRA, LEATHER_CHESTPLATE, GOLDEN_CHESTPLATE, CHAINMAIL_CHESTPLATE, IRON_CHESTPLATE,
    DIAMOND_CHESTPLATE, NETHERITE_CHESTPLATE, COPPER_CHESTPLATE
}
