/*
 * Maps each supported chestplate material to a tier that holds a numeric id, a lowercase label,
 * and armor, toughness, knockback resistance and durability values. fromChestplate finds a tier by
 * scanning values() for a matching material and returns null when none matches.
 */
package me.jesper.toolboxxarmoredelytra.util;

import org.bukkit.Material;

public enum ArmorTier {
    /**
     * Ids run 1 to 7 in declaration order. Durability is written as a factor times 4, so leather
     * is 20 * 4 = 80 and netherite is 148 * 4 = 592.
     */
    LEATHER(1, "leather", Material.LEATHER_CHESTPLATE, 3.0, 0.0, 0.0, 20 * 4),
    GOLD(2, "gold", Material.GOLDEN_CHESTPLATE, 5.0, 0.0, 0.0, 28 * 4),
    CHAIN(3, "chain", Material.CHAINMAIL_CHESTPLATE, 5.0, 0.0, 0.0, 60 * 4),
    IRON(4, "iron", Material.IRON_CHESTPLATE, 6.0, 0.0, 0.0, 60 * 4),
    DIAMOND(5, "diamond", Material.DIAMOND_CHESTPLATE, 8.0, 2.0, 0.0, 132 * 4),
    NETHERITE(6, "netherite", Material.NETHERITE_CHESTPLATE, 8.0, 3.0, 0.1, 148 * 4),
    COPPER(7, "copper", Material.COPPER_CHESTPLATE, 4.0, 0.0, 0.0, 44 * 4);

    private final int id;
    private final String displayName;
    private final Material chestplate;
    private final double armor;
    private final double toughness;
    private final double knockbackResistance;
    private final int durability;

    ArmorTier(int id, String displayName, Material chestplate, double armor, double toughness, double knockbackResistance, int durability) {
        this.id = id;
        this.displayName = displayName;
        this.chestplate = chestplate;
        this.armor = armor;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.durability = durability;
    }

    public int id() {
        return id;
    }

    public String displayName() {
        return displayName;
    }

    public Material chestplate() {
        return chestplate;
    }

    public double armor() {
        return armor;
    }

    public double toughness() {
        return toughness;
    }

    public double knockbackResistance() {
        return knockbackResistance;
    }

    public int durability() {
        return durability;
    }

    /**
     * Compares by identity and returns the first match. Any other material, including ELYTRA, and
     * a null argument both give null, which isChestplate and createCombined treat as "not a
     * chestplate".
     */
    public static ArmorTier fromChestplate(Material material) {
        for (ArmorTier tier : values()) {
            if (tier.chestplate == material) return tier;
        }
        return null;
    }
}
