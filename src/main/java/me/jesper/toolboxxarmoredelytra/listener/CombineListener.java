/*
 * Lets players merge an elytra with a chestplate in an anvil or a smithing table. The prepare
 * events put the helper's combined item into the result slot. The click handler rebuilds that item
 * from the current inputs instead of trusting the shown result, cancels the vanilla take, and
 * hands the item to the player. It then removes one elytra and one chestplate, plus one level for
 * anvils. Every handler first checks the plugin's enabled flag.
 */
package me.jesper.toolboxxarmoredelytra.listener;

import java.util.HashMap;

import me.jesper.toolboxxarmoredelytra.ToolBoxXArmoredElytra;
import me.jesper.toolboxxarmoredelytra.util.ArmoredElytraUtil;
import me.jesper.toolboxxarmoredelytra.util.MessageManager;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.inventory.PrepareSmithingEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.SmithingInventory;

public class CombineListener implements Listener {

    private final ToolBoxXArmoredElytra plugin;
    private final ArmoredElytraUtil util;
    private final MessageManager messages;

    public CombineListener(ToolBoxXArmoredElytra plugin, ArmoredElytraUtil util, MessageManager messages) {
        this.plugin = plugin;
        this.util = util;
        this.messages = messages;
    }

    @EventHandler
    public void onPrepareAnvil(PrepareAnvilEvent event) {
        if (!plugin.isArmoredElytraEnabled()) return;
        // Anvil combining stays on unless the config sets this key to false.
        if (!plugin.getConfig().getBoolean("armored-elytra.anvil-combining", true)) return;

        ItemStack result = getCombinedResult(
                event.getInventory().getItem(0),
                event.getInventory().getItem(1)
        );
        if (result == null) return;

        event.setResult(result);
        // Fixes the shown and maximum cost at one level, which matches the single level taken in
        // onResultClick.
        if (event.getInventory() instanceof AnvilInventory anvilInventory) {
            anvilInventory.setRepairCost(1);
            anvilInventory.setMaximumRepairCost(1);
        }
    }

    @EventHandler
    public void onPrepareSmithing(PrepareSmithingEvent event) {
        if (!plugin.isArmoredElytraEnabled()) return;
        if (!plugin.getConfig().getBoolean("armored-elytra.smithing-table-combining", true)) return;

        SmithingInventory inventory = event.getInventory();
        ItemStack result = null;

        // Tries the slot pairs (0,1), (0,2) and (1,2) in that order and keeps the first pair that
        // yields a combined item.
        for (int first = 0; first <= 2; first++) {
            for (int second = first + 1; second <= 2; second++) {
                result = getCombinedResult(inventory.getItem(first), inventory.getItem(second));
                if (result != null) {
                    break;
                }
            }

            if (result != null) {
                break;
            }
        }

        if (result != null) {
            event.setResult(result);
        }
    }

    @EventHandler
    public void onResultClick(InventoryClickEvent event) {
        if (!plugin.isArmoredElytraEnabled()) return;
        if (!(event.getWhoClicked() instanceof Player player)) return;

        InventoryType type = event.getView().getType();
        if (type != InventoryType.ANVIL && type != InventoryType.SMITHING) return;

        // Raw slot 2 is the anvil output and slot 3 the smithing output, because the inputs fill
        // slots 0-1 and 0-2.
        int resultSlot = type == InventoryType.ANVIL ? 2 : 3;
        if (event.getRawSlot() != resultSlot) return;

        ItemStack clickedResult = event.getCurrentItem();
        if (clickedResult == null || clickedResult.getType() == Material.AIR) return;
        if (!util.isElytra(clickedResult)) return;

        ItemStack inputA;
        ItemStack inputB;
        if (type == InventoryType.ANVIL) {
            inputA = event.getInventory().getItem(0);
            inputB = event.getInventory().getItem(1);
        } else {
            InputPair pair = findSmithingInputs(event.getInventory());
            if (pair == null) return;
            inputA = pair.first;
            inputB = pair.second;
        }

        // Rebuilding from the inputs means a payout needs a real elytra-chestplate pair; any other
        // elytra result gives null, and the click then goes ahead normally.
        ItemStack expected = getCombinedResult(inputA, inputB);
        if (expected == null) return;

        event.setCancelled(true);
        // The anvil's one-level cost is charged here, as the cancelled take skips the server's charge.
        boolean charged = type == InventoryType.ANVIL && player.getGameMode() != GameMode.CREATIVE;
        // A player under one level gets nothing, and the click stays cancelled, so the vanilla
        // take does not happen either.
        if (charged && player.getLevel() < 1) return;

        if (event.isShiftClick()) {
            // addItem returns the stacks that did not fit; a non-empty map means the inventory was
            // full.
            HashMap<Integer, ItemStack> leftover = player.getInventory().addItem(expected);
            if (!leftover.isEmpty()) {
                messages.send(player, "inventory-full");
                return;
            }
        } else {
            ItemStack cursor = event.getCursor();
            // A normal click only works onto an empty cursor, so an item already held is never
            // overwritten.
            if (cursor != null && cursor.getType() != Material.AIR) {
                return;
            }
            event.setCursor(expected);
        }

        if (type == InventoryType.ANVIL) {
            consumeOne(event.getInventory(), 0);
            consumeOne(event.getInventory(), 1);
            event.getInventory().setItem(resultSlot, null);
            if (charged) player.setLevel(player.getLevel() - 1);
        } else {
            consumeSmithingInputs(event.getInventory());
            event.getInventory().setItem(resultSlot, null);
        }
        // Sends the changed slots to the client, which may otherwise still show the state it
        // predicted before the cancel.
        player.updateInventory();
    }

    /**
     * Slot order does not matter: elytra then chestplate, or chestplate then elytra, both pass the
     * elytra first to createCombined; any other pair gives null.
     */
    private ItemStack getCombinedResult(ItemStack first, ItemStack second) {
        if (util.isElytra(first) && util.isChestplate(second)) {
            return util.createCombined(first, second);
        }
        if (util.isElytra(second) && util.isChestplate(first)) {
            return util.createCombined(second, first);
        }
        return null;
    }

    /**
     * Uses the same pair search as onPrepareSmithing but returns the matching items instead of the
     * result.
     */
    private InputPair findSmithingInputs(Inventory inventory) {
        for (int first = 0; first <= 2; first++) {
            for (int second = first + 1; second <= 2; second++) {
                if (getCombinedResult(inventory.getItem(first), inventory.getItem(second)) != null) {
                    return new InputPair(inventory.getItem(first), inventory.getItem(second));
                }
            }
        }
        return null;
    }

    /**
     * Takes one from the first elytra slot and one from the first chestplate slot in 0-2; an item
     * that passes both checks counts as an elytra.
     */
    private void consumeSmithingInputs(Inventory inventory) {
        boolean consumedElytra = false;
        boolean consumedChestplate = false;

        for (int slot = 0; slot <= 2; slot++) {
            ItemStack item = inventory.getItem(slot);
            if (!consumedElytra && util.isElytra(item)) {
                consumeOne(inventory, slot);
                consumedElytra = true;
            } else if (!consumedChestplate && util.isChestplate(item)) {
                consumeOne(inventory, slot);
                consumedChestplate = true;
            }
        }
    }

    private void consumeOne(Inventory inventory, int slot) {
        ItemStack item = inventory.getItem(slot);
        if (item == null || item.getType() == Material.AIR) return;

        // An amount of 1 or less empties the slot; otherwise the stack is reduced and set back, so
        // 3 becomes 2.
        if (item.getAmount() <= 1) {
            inventory.setItem(slot, null);
        } else {
            item.setAmount(item.getAmount() - 1);
            inventory.setItem(slot, item);
        }
    }

    /**
     * Holds the two smithing items that formed a valid combination, in slot order.
     */
    private record InputPair(ItemStack first, ItemStack second) {
    }
}
