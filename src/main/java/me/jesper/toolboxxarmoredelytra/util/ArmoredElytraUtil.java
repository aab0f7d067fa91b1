/*
 * Builds one armored-elytra ItemStack from an elytra and a chestplate. createCombined clones the
 * elytra and picks a name. It rebuilds lore with a chestplate section, stores the tier id and
 * chestplate material, copies the trim, replaces armor attributes with the tier's values and sets
 * fire resistance. It then merges enchantments from both items and writes component data through
 * NBT. The constructor resolves the three Attribute fields once, every call shares them, and
 * construction throws if any of them cannot be found.
 */
package me.jesper.toolboxxarmoredelytra.util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.jesper.toolboxxarmoredelytra.ToolBoxXArmoredElytra;
import me.jesper.toolboxxarmoredelytra.libs.nbtapi.NBT;
import me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface.ReadWriteNBT;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Registry;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.EquipmentSlotGroup;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ArmorMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.trim.ArmorTrim;
import org.bukkit.persistence.PersistentDataType;

public class ArmoredElytraUtil {

    /**
     * The same exact string is used to write the section and to find it on a rebuild, so lore
     * written with different header text is not recognised.
     */
    private static final String CHESTPLATE_LORE_HEADER = "§7With chestplate:";

    private final ToolBoxXArmoredElytra plugin;

    /**
     * The tier key stores ArmorTier.id(), and the material key stores the Material enum name, such
     * as "IRON_CHESTPLATE".
     */
    private final NamespacedKey ownTierKey;
    private final NamespacedKey ownArmorMaterialKey;

    private final Attribute armorAttribute;
    private final Attribute armorToughnessAttribute;
    private final Attribute knockbackResistanceAttribute;

    public ArmoredElytraUtil(ToolBoxXArmoredElytra plugin) {
        this.plugin = plugin;

        this.ownTierKey = new NamespacedKey(plugin, "armor_tier_level");
        this.ownArmorMaterialKey = new NamespacedKey(plugin, "armor_material");

        this.armorAttribute = getAttribute("armor");
        this.armorToughnessAttribute = getAttribute("armor_toughness");
        this.knockbackResistanceAttribute = getAttribute("knockback_resistance");
    }

    public boolean isElytra(ItemStack item) {
        return item != null && item.getType() == Material.ELYTRA;
    }

    public boolean isChestplate(ItemStack item) {
        return item != null && ArmorTier.fromChestplate(item.getType()) != null;
    }

    /**
     * Returns null if the chestplate has no tier or the clone has no meta. The amount is forced to
     * 1, so an elytra stack of 3 still yields a single combined item.
     */
    public ItemStack createCombined(ItemStack elytra, ItemStack chestplate) {
        ArmorTier tier = ArmorTier.fromChestplate(chestplate.getType());
        if (tier == null) return null;

        ItemStack result = elytra.clone();
        result.setAmount(1);

        ItemMeta resultMeta = result.getItemMeta();
        ItemMeta elytraMeta = elytra.hasItemMeta() ? elytra.getItemMeta() : null;
        ItemMeta chestMeta = chestplate.hasItemMeta() ? chestplate.getItemMeta() : null;

        if (resultMeta == null) return null;

        // Name priority is the chestplate's custom name, then the elytra's, then a fixed default.
        if (chestMeta != null && chestMeta.hasDisplayName()) {
            resultMeta.setDisplayName(chestMeta.getDisplayName());
        } else if (elytraMeta != null && elytraMeta.hasDisplayName()) {
            resultMeta.setDisplayName(elytraMeta.getDisplayName());
        } else {
            resultMeta.setDisplayName("§dArmored Elytra");
        }

        List<String> lore = new ArrayList<>();

        if (elytraMeta != null && elytraMeta.hasLore() && elytraMeta.getLore() != null) {
            lore.addAll(elytraMeta.getLore());
            // A rebuilt armored elytra drops its old chestplate section, so one chestplate is listed.
            int oldSection = lore.indexOf(CHESTPLATE_LORE_HEADER);
            // Clears from the line before the header to the end, which drops the blank spacer too.
            // For example, [A, " ", header, " §dIron Chestplate"] has the header at index 2, so
            // clearing from 1 leaves [A]. A header at index 0 is left in place.
            if (oldSection > 0) lore.subList(oldSection - 1, lore.size()).clear();
        }

        if (chestMeta != null && chestMeta.hasLore() && chestMeta.getLore() != null) {
            // The blank separator is added only when some elytra lore remains.
            if (!lore.isEmpty()) lore.add(" ");
            lore.addAll(chestMeta.getLore());
        }

        // This blank line sits directly before the header, and the next rebuild uses it as the
        // start index oldSection - 1.
        lore.add(" ");
        lore.add(CHESTPLATE_LORE_HEADER);
        lore.add(" §d" + getDisplayChestplateName(chestplate));
        resultMeta.setLore(lore);

        // Clearing HIDE_ATTRIBUTES makes the modifiers added below visible in the tooltip.
        resultMeta.removeItemFlags(ItemFlag.HIDE_ATTRIBUTES);

        resultMeta.getPersistentDataContainer().set(ownTierKey, PersistentDataType.INTEGER, tier.id());

        resultMeta.getPersistentDataContainer().set(
                ownArmorMaterialKey,
                PersistentDataType.STRING,
                chestplate.getType().name()
        );

        // Both steps edit resultMeta, so they must run before setItemMeta at the next stage or
        // their changes are lost.
        copyArmorTrimData(resultMeta, chestplate);
        addArmorAttributes(resultMeta, tier);

        try {
            // Non-netherite tiers pass false, which clears any fire resistance cloned from the
            // elytra. Any failure is swallowed and leaves the meta's fire-resistance state
            // unchanged.
            resultMeta.setFireResistant(tier == ArmorTier.NETHERITE);
        } catch (Throwable ignored) {}

        // Meta is applied before the enchantments are merged, because enchantments live in the
        // meta and a later setItemMeta would overwrite them.
        result.setItemMeta(resultMeta);
        // The elytra is merged before the chestplate. Per enchantment, only a strictly higher
        // level replaces the current one, so Unbreaking 2 on the elytra and 3 on the chestplate
        // gives 3.
        copyEnchantments(result, elytra);
        copyEnchantments(result, chestplate);

        // Runs last so no later setItemMeta replaces the component edits.
        writeModComponentData(result, elytra, chestplate);

        return result;
    }

    /**
     * Removes the three custom_data keys first, so a rebuild with an untrimmed chestplate drops a
     * trim material stored by an earlier build. The custom_model_data strings list ends up with
     * one entry, such as "minecraft:iron_chestplate".
     */
    private void writeModComponentData(ItemStack result, ItemStack elytra, ItemStack chestplate) {
        NBT.modifyComponents(result, components -> {
            ReadWriteNBT customData = components.getOrCreateCompound("minecraft:custom_data");

            customData.removeKey("armored_elytra:elytra");
            customData.removeKey("armored_elytra:chestplate");
            customData.removeKey("armored_elytra:trim_material");

            ReadWriteNBT elytraData = customData.getOrCreateCompound("armored_elytra:elytra");
            elytraData.setString("id", "minecraft:elytra");
            elytraData.setInteger("count", 1);

            ReadWriteNBT chestplateData = customData.getOrCreateCompound("armored_elytra:chestplate");
            chestplateData.setString("id", getMinecraftItemId(chestplate.getType()));
            chestplateData.setInteger("count", 1);

            ItemMeta chestplateMeta = chestplate.getItemMeta();
            if (chestplateMeta instanceof ArmorMeta armorMeta) {
                ArmorTrim trim = armorMeta.getTrim();
                if (trim != null) {
                    customData.setString("armored_elytra:trim_material", trim.getMaterial().getKey().asString());
                }
            }

            ReadWriteNBT customModelData = components.getOrCreateCompound("minecraft:custom_model_data");
            customModelData.getStringList("strings").clear();
            customModelData.getStringList("strings").add(getModArmorString(chestplate.getType()));
        });
    }

    /**
     * Lowercases the enum name and prefixes "minecraft:", so NETHERITE_CHESTPLATE becomes
     * "minecraft:netherite_chestplate". getModArmorString produces the same string.
     */
    private String getMinecraftItemId(Material material) {
        return "minecraft:" + material.name().toLowerCase();
    }

    private String getModArmorString(Material material) {
        return "minecraft:" + material.name().toLowerCase();
    }

    /**
     * A custom display name wins. Otherwise the enum name is title-cased: CHAINMAIL_CHESTPLATE
     * becomes "chainmail chestplate", then "Chainmail Chestplate", with the trailing space
     * trimmed.
     */
    private String getDisplayChestplateName(ItemStack chestplate) {
        ItemMeta meta = chestplate.getItemMeta();

        if (meta != null && meta.hasDisplayName()) {
            return meta.getDisplayName();
        }

        String name = chestplate.getType().name().toLowerCase().replace("_", " ");
        StringBuilder builder = new StringBuilder();
        for (String part : name.split(" ")) {
            if (part.isEmpty()) continue;
            builder.append(Character.toUpperCase(part.charAt(0)))
                    .append(part.substring(1))
                    .append(" ");
        }
        return builder.toString().trim();
    }

    private void copyArmorTrimData(ItemMeta resultMeta, ItemStack chestplate) {
        // Proceeds only when the chestplate meta is ArmorMeta and carries a non-null trim.
        if (!(chestplate.getItemMeta() instanceof ArmorMeta chestArmorMeta)) return;

        ArmorTrim trim = chestArmorMeta.getTrim();
        if (trim == null) return;

        copyTrimByReflection(chestArmorMeta, resultMeta);
    }

    /**
     * addUnsafeEnchantment skips level and item checks, so levels above normal limits and
     * enchantments not usual on an elytra are kept.
     */
    private void copyEnchantments(ItemStack result, ItemStack source) {
        for (Map.Entry<Enchantment, Integer> entry : source.getEnchantments().entrySet()) {
            int current = result.getEnchantmentLevel(entry.getKey());
            if (entry.getValue() > current) {
                result.addUnsafeEnchantment(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Each attribute gets a fixed plugin-namespaced modifier key, so every build uses the same
     * three keys.
     */
    private void addArmorAttributes(ItemMeta meta, ArmorTier tier) {
        addAttribute(meta, armorAttribute, new NamespacedKey(plugin, "armor"),
                tier.armor());

        addAttribute(meta, armorToughnessAttribute, new NamespacedKey(plugin, "armor_toughness"),
                tier.toughness());

        addAttribute(meta, knockbackResistanceAttribute,
                new NamespacedKey(plugin, "knockback_resistance"),
                tier.knockbackResistance());
    }

    private void addAttribute(ItemMeta meta,
                              Attribute attribute,
                              NamespacedKey modifierKey,
                              double value) {
        if (attribute == null) return;

        // Removes every existing modifier for this attribute, including any from the elytra or an
        // earlier chestplate, so at most one remains.
        meta.removeAttributeModifier(attribute);

        // A zero value still removes existing modifiers but adds none. Leather toughness 0.0, for
        // example, leaves no toughness modifier.
        if (value == 0) return;

        // ADD_NUMBER in the CHEST slot group applies the value only while the item is worn in the
        // chest slot. An iron tier adds 6.0 armor there.
        meta.addAttributeModifier(
                attribute,
                new AttributeModifier(
                        modifierKey,
                        value,
                        AttributeModifier.Operation.ADD_NUMBER,
                        EquipmentSlotGroup.CHEST
                )
        );
    }

    /**
     * Tries minecraft:<key> first, then minecraft:generic.<key>. If neither is registered,
     * requireNonNull throws a NullPointerException naming the key, which aborts the constructor.
     */
    private Attribute getAttribute(String key) {
        Attribute attribute = Registry.ATTRIBUTE.get(NamespacedKey.minecraft(key));

        // older versions register attributes with a "generic." prefix
        if (attribute == null) {
            attribute = Registry.ATTRIBUTE.get(NamespacedKey.minecraft("generic." + key));
        }

        return Objects.requireNonNull(attribute, "Could not find attribute: " + key);
    }

    /**
     * Finds getTrim and setTrim on the metas' runtime classes, with setTrim looked up by the
     * trim's runtime class. Any failure is swallowed, and the result then keeps no copied trim.
     */
    private void copyTrimByReflection(ItemMeta from, ItemMeta to) {
        if (from == null || to == null) return;

        try {
            Method getTrim = from.getClass().getMethod("getTrim");
            Object trim = getTrim.invoke(from);
            if (trim == null) return;

            Method setTrim =
                    to.getClass().getMethod("setTrim", trim.getClass());

            setTrim.invoke(to, trim);
        } catch (Throwable ignored) {}
    }
}
