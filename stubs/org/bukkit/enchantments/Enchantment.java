// Stand-in for the server's Enchantment: the few that tests and the example use.
package org.bukkit.enchantments;

public enum Enchantment {
    UNBREAKING, PROTECTION
}
