/*
 * Runs the plug-in end to end: startup files and command wiring, the reload permission and its
 * effect, anvil and smithing combination rules, and what clicking the result slot does to the
 * cursor, the inputs and the player's inventory. Settings change through configure, which writes a
 * one-key armored-elytra section and reloads only the configuration, leaving messages as they are.
 */
package me.jesper.toolboxxarmoredelytra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.SmithingInventory;
import org.junit.jupiter.api.Test;

class ToolBoxXArmoredElytraTest extends ServerTestBase {
    private static ItemStack elytra() {
        return new ItemStack(Material.ELYTRA);
    }

    private static ItemStack chestplate(int amount) {
        return new ItemStack(Material.IRON_CHESTPLATE, amount);
    }

    private void configure(String yaml) throws Exception {
        // Each call replaces the whole file, so a later call drops whatever key an earlier one
        // set.
        write("config.yml", "armored-elytra:\n  " + yaml + "\n");
        plugin.reloadConfig();
    }

    @Test
    void startSavesDefaultsKeepsEditsAndWiresTheCommand() throws Exception {
        // The default config.yml is already on disk from the start in @BeforeEach, under
        // plugins/<name> inside the temporary folder.
        assertTrue(Files.readString(folder.resolve("plugins/ToolBoxXArmoredElytra/config.yml")).contains("anvil-combining: true"));
        write("messages.yml", "reloaded: edited");

        // Restarting over the same folder must keep the edited messages.yml instead of writing the
        // default over it.
        start();
        assertEquals(List.of(), plugin.getCommand("ToolBoxXArmoredElytraReload")
                .tabComplete(player, "ToolBoxXArmoredElytraReload", new String[0]));
        runReload(player);
        // The reply is the edited text, so the second start read messages.yml from disk and wired
        // the command to it.
        assertEquals(List.of("edited"), player.getMessages());
    }

    @Test
    void reloadAppliesEditedFilesOnlyForOps() throws Exception {
        assertNotNull(anvil(elytra(), chestplate(1)).getItem(2));
        // Writing the files alone changes nothing until someone allowed runs the reload.
        write("config.yml", "armored-elytra:\n  anvil-combining: false\n");
        write("messages.yml", "reloaded: Done\n");
        Player guest = new Player();

        runReload(guest);
        assertEquals(List.of("§cYou do not have permission to do this."), guest.getMessages());
        // The refused reload left the old setting in force.
        assertNotNull(anvil(elytra(), chestplate(1)).getItem(2));

        runReload(player);
        assertEquals(List.of("Done"), player.getMessages());
        // After the op's reload, anvil-combining false stops the anvil from giving a result.
        assertNull(anvil(elytra(), chestplate(1)).getItem(2));
    }

    @Test
    void anvilCombinesEitherOrderAtCostOne() {
        // The reversed order checks that the listener finds the elytra in either input slot.
        AnvilInventory anvil = anvil(chestplate(1), elytra());
        assertEquals("§dArmored Elytra", anvil.getItem(2).getItemMeta().getDisplayName());
        assertEquals(1, anvil.getRepairCost());
        assertEquals(1, anvil.getMaximumRepairCost());
    }

    @Test
    void anvilGivesNothingForTwoElytrasOrWhenSwitchedOff() throws Exception {
        // Two elytras are no pair, so the result slot stays empty.
        assertNull(anvil(elytra(), elytra()).getItem(2));
        configure("enabled: false");
        assertNull(anvil(elytra(), chestplate(1)).getItem(2));
        // configure replaced the file, so enabled is no longer false here and anvil-combining
        // alone blocks the result.
        configure("anvil-combining: false");
        assertNull(anvil(elytra(), chestplate(1)).getItem(2));
    }

    @Test
    void smithingTakesFirstPairAndOtherwiseKeepsServerResult() throws Exception {
        ItemStack serverResult = new ItemStack(Material.DIAMOND_CHESTPLATE);
        SmithingInventory table = smithing(serverResult,
                new ItemStack(Material.LEATHER_CHESTPLATE), chestplate(1), elytra());
        // The lore names the leather chestplate, the first one by slot order, not the iron one in
        // slot 1.
        assertEquals(" §dLeather Chestplate", table.getItem(3).getItemMeta().getLore().get(2));
        // Taking it uses up the first elytra and the first chestplate by slot order.
        assertEquals(Material.ELYTRA, click(table, 3, false, null).getCursor().getType());
        assertEquals(Material.IRON_CHESTPLATE, table.getItem(1).getType());
        assertNull(table.getItem(0));
        assertNull(table.getItem(2));
        assertNull(table.getItem(3));

        // With no elytra among the inputs, the server's own result object stays in place.
        assertSame(serverResult, smithing(serverResult, chestplate(1), null, chestplate(1)).getItem(3));
        configure("smithing-table-combining: false");
        // With smithing combining switched off, even a valid pair leaves the server result
        // untouched.
        assertSame(serverResult, smithing(serverResult, elytra(), chestplate(1)).getItem(3));
    }

    @Test
    void clickingResultPutsItOnCursorAndTakesOneOfEachInput() {
        // Two chestplates in slot 1 check that only one of them is used up.
        AnvilInventory anvil = anvil(elytra(), chestplate(2));
        InventoryClickEvent click = click(anvil, 2, false, null);

        // The click is cancelled while the cursor still receives the result, so the plug-in moves
        // the items itself.
        assertTrue(click.isCancelled());
        assertEquals(Material.ELYTRA, click.getCursor().getType());
        assertNull(anvil.getItem(0));
        assertEquals(1, anvil.getItem(1).getAmount());
        assertNull(anvil.getItem(2));
    }

    @Test
    void shiftClickFillsInventoryOrKeepsInputsWhenFull() {
        AnvilInventory anvil = anvil(elytra(), chestplate(1));
        // Slots 1 to 35 are filled, leaving slot 0 as the only free one, so the shift-clicked
        // result must land there.
        for (int slot = 1; slot < 36; slot++) player.getInventory().setItem(slot, elytra());
        click(anvil, 2, true, null);
        assertEquals(Material.ELYTRA, player.getInventory().getItem(0).getType());
        assertNull(anvil.getItem(0));

        anvil = anvil(elytra(), chestplate(1));
        // Slot 0 is now taken too, so the inventory is full: the player is told and the inputs
        // stay.
        click(anvil, 2, true, null);
        assertEquals(List.of("§cYour inventory is full."), player.getMessages());
        assertEquals(Material.IRON_CHESTPLATE, anvil.getItem(1).getType());
    }

    @Test
    void occupiedCursorOrOtherSlotTakesNothing() {
        AnvilInventory anvil = anvil(elytra(), chestplate(1));
        ItemStack held = chestplate(1);
        // Holding an item blocks taking the result, and the held stack is the very same object
        // afterwards.
        assertSame(held, click(anvil, 2, false, held).getCursor());
        // A click on an input slot is left to the server and not cancelled.
        assertFalse(click(anvil, 0, false, null).isCancelled());
        assertEquals(Material.ELYTRA, anvil.getItem(0).getType());
    }
}
