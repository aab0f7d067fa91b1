// Stand-in for the server's AttributeModifier: an amount added while worn in a slot group.
package org.bukkit.attribute;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.EquipmentSlotGroup;

public class AttributeModifier {
    private final NamespacedKey key;
    private final double amount;
    private final Operation operation;
    private final EquipmentSlotGroup slot;

    public AttributeModifier(NamespacedKey key, double amount, Operation operation, EquipmentSlotGroup slot) {
        this.key = key;
        this.amount = amount;
        this.operation = operation;
        this.slot = slot;
    }

    public double getAmount() {
        return amount;
    }

    public EquipmentSlotGroup getSlotGroup() {
        return slot;
    }

    @Override
    public String toString() {
        return key + " " + operation + " " + amount + " in " + slot;
    }

    public enum Operation {
        /**
         * Only ADD_NUMBER here, unlike Bukkit, which also has ADD_SCALAR and MULTIPLY_SCALAR_1.
         */
        ADD_NUMBER
    }
}
