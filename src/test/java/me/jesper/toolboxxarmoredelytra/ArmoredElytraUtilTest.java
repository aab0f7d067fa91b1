/*
 * Checks the item that combining an elytra with a chestplate in an anvil yields: stored tier and
 * material, chest-slot armor modifiers, enchantments, data components, name and lore. Every case
 * goes through ServerTestBase.anvil, so the plug-in's anvil listener produces the result in slot
 * 2. The helpers read that result back as per-attribute modifier sums and as the text of its
 * components.
 */
package me.jesper.toolboxxarmoredelytra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jesper.toolboxxarmoredelytra.libs.nbtapi.NBT;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.trim.ArmorTrim;
import org.bukkit.inventory.meta.trim.TrimMaterial;
import org.bukkit.inventory.meta.trim.TrimPattern;
import org.bukkit.persistence.PersistentDataType;
import org.junit.jupiter.api.Test;

class ArmoredElytraUtilTest extends ServerTestBase {
    private ItemStack combine(ItemStack elytra, ItemStack chestplate) {
        // Slot 2 holds whatever the listener put on the event, so it is null when the plug-in
        // declines the pair.
        return anvil(elytra, chestplate).getItem(2);
    }

    private static ItemStack named(Material type, String name, String lore) {
        ItemStack item = new ItemStack(type);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        // A null lore clears it, so an input without lore differs from one with an empty line.
        meta.setLore(lore == null ? null : List.of(lore));
        item.setItemMeta(meta);
        return item;
    }

    private static String components(ItemStack item) {
        StringBuilder text = new StringBuilder();
        // Works on a clone because modifyComponents writes the meta back into the item it is
        // given; the consumer only appends the compound's text.
        NBT.modifyComponents(item.clone(), text::append);
        return text.toString();
    }

    // ARMOR, ARMOR_TOUGHNESS and KNOCKBACK_RESISTANCE, each summed over its chest-slot modifiers.
    private static List<Double> amounts(ItemMeta meta) {
        List<Double> amounts = new ArrayList<>();
        for (Attribute attribute : Attribute.values()) {
            double sum = 0;
            for (AttributeModifier modifier : meta.getAttributeModifiers(attribute)) {
                // Any modifier outside the chest slot group fails the test, so a result that also
                // gives armor in another slot is caught.
                assertEquals(EquipmentSlotGroup.CHEST, modifier.getSlotGroup());
                sum += modifier.getAmount();
            }
            amounts.add(sum);
        }
        return amounts;
    }

    @Test
    void anvilResultCarriesTheChestplate() {
        ItemStack elytra = new ItemStack(Material.ELYTRA);
        elytra.addUnsafeEnchantment(Enchantment.UNBREAKING, 3);
        ItemStack chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
        ArmorMeta trimmed = (ArmorMeta) chestplate.getItemMeta();
        trimmed.setTrim(new ArmorTrim(TrimMaterial.GOLD, TrimPattern.COAST));
        chestplate.setItemMeta(trimmed);
        chestplate.addUnsafeEnchantment(Enchantment.UNBREAKING, 2);
        chestplate.addUnsafeEnchantment(Enchantment.PROTECTION, 4);

        ItemStack result = combine(elytra, chestplate);
        ItemMeta meta = result.getItemMeta();
        // Expects tier level 5 for diamond, stored under the plug-in's own namespace, so a change
        // to the tier numbering or the key names breaks this line.
        assertEquals(5, meta.getPersistentDataContainer().get(new NamespacedKey(plugin, "armor_tier_level"), PersistentDataType.INTEGER));
        assertEquals("DIAMOND_CHESTPLATE", meta.getPersistentDataContainer().get(new NamespacedKey(plugin, "armor_material"), PersistentDataType.STRING));
        // 8 armor and 2 toughness are a diamond chestplate's values, now carried by the elytra in
        // the chest slot group, with no knockback resistance.
        assertEquals(List.of(8.0, 2.0, 0.0), amounts(meta));
        // Per enchantment the higher level wins: UNBREAKING 3 from the elytra beats 2 from the
        // chestplate, and PROTECTION 4 comes only from the chestplate.
        assertEquals(Map.of(Enchantment.UNBREAKING, 3, Enchantment.PROTECTION, 4), result.getEnchantments());
        // custom_data keeps both original items plus the trim material, and custom_model_data
        // carries the chestplate id, which resource packs can select a model by.
        assertEquals("{minecraft:custom_data={armored_elytra:elytra={id=minecraft:elytra, count=1}, "
                + "armored_elytra:chestplate={id=minecraft:diamond_chestplate, count=1}, armored_elytra:trim_material=minecraft:gold}, "
                + "minecraft:custom_model_data={strings=[minecraft:diamond_chestplate]}}", components(result));

        // Combining the armored elytra again leaves only the new chestplate, and the inputs stay as they were.
        ItemStack again = combine(result, new ItemStack(Material.IRON_CHESTPLATE));
        // The stored elytra is still the plain original, not the first armored elytra, and there
        // is no trim material because the iron chestplate had none.
        assertEquals("{minecraft:custom_data={armored_elytra:elytra={id=minecraft:elytra, count=1}, "
                + "armored_elytra:chestplate={id=minecraft:iron_chestplate, count=1}}, "
                + "minecraft:custom_model_data={strings=[minecraft:iron_chestplate]}}", components(again));
        // The input elytra gained no components and kept its own enchantment, so combining works
        // on copies.
        assertEquals("{}", components(elytra));
        assertEquals(Map.of(Enchantment.UNBREAKING, 3), elytra.getEnchantments());
    }

    @Test
    void nameAndLoreComeFromBothInputsInOrder() {
        ItemMeta meta = combine(named(Material.ELYTRA, "Wings", "a"), named(Material.IRON_CHESTPLATE, null, "b")).getItemMeta();
        assertEquals("Wings", meta.getDisplayName());
        // Order is elytra lore, a blank spacer, chestplate lore, a spacer, then the header and the
        // chestplate's default name because it had no custom name.
        assertEquals(List.of("a", " ", "b", " ", "§7With chestplate:", " §dIron Chestplate"), meta.getLore());

        meta = combine(named(Material.ELYTRA, "Wings", null), named(Material.IRON_CHESTPLATE, "Plate", "b")).getItemMeta();
        // A named chestplate wins the display name over the named elytra, and its custom name
        // replaces the default one in the last lore line.
        assertEquals("Plate", meta.getDisplayName());
        assertEquals(List.of("b", " ", "§7With chestplate:", " §dPlate"), meta.getLore());
    }

    @Test
    void tierSetsOneModifierPerNonZeroValue() {
        ItemStack elytra = new ItemStack(Material.ELYTRA);
        ItemMeta elytraMeta = elytra.getItemMeta();
        elytraMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        // The stray modifier and HIDE_ATTRIBUTES check that the result's modifiers are rebuilt
        // from the tier rather than added to: ARMOR ends at 8, not 9.
        elytraMeta.addAttributeModifier(Attribute.ARMOR, new AttributeModifier(NamespacedKey.minecraft("old"), 1,
                AttributeModifier.Operation.ADD_NUMBER, EquipmentSlotGroup.CHEST));
        elytra.setItemMeta(elytraMeta);

        ItemStack netherite = combine(elytra, new ItemStack(Material.NETHERITE_CHESTPLATE));
        assertEquals(List.of(8.0, 3.0, 0.1), amounts(netherite.getItemMeta()));
        assertFalse(netherite.getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES));
        // Netherite also makes the result fire resistant.
        assertTrue(netherite.getItemMeta().isFireResistant());

        // Recombined with leather, a netherite armored elytra keeps none of the netherite bonuses.
        ItemMeta leather = combine(netherite, new ItemStack(Material.LEATHER_CHESTPLATE)).getItemMeta();
        assertEquals(List.of(3.0, 0.0, 0.0), amounts(leather));
        // Fire resistance is cleared as well as set, so it follows the latest chestplate.
        assertFalse(leather.isFireResistant());
    }
}
