/*
 * Gives each test a new server rooted in a JUnit temporary folder and a freshly loaded plug-in.
 * The helpers fill an anvil or smithing table, fire the prepare event and put the event's result
 * into the result slot. click fires an inventory click on such a table, so the plug-in's take-out
 * handling runs. Only events the helpers fire reach the plug-in, so tests must call them in the
 * order a player would act.
 */
package me.jesper.toolboxxarmoredelytra;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.inventory.PrepareSmithingEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.SmithingInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

// Loads the plug-in through the stand-in server and does the server's part around an op player.
abstract class ServerTestBase {
    @TempDir
    Path folder;
    Server server;
    ToolBoxXArmoredElytra plugin;
    /**
     * JUnit makes a new test instance for each test method, so messages and inventory never carry
     * over between tests; calling start() again inside a test keeps this same player.
     */
    final Player player = new Player();

    @BeforeEach
    void start() throws Exception {
        // Each start builds a new server over the same folder, so a second start in one test sees
        // the files the first one wrote.
        server = new Server(folder.toFile());
        plugin = (ToolBoxXArmoredElytra) server.loadPlugin();
        player.setOp(true);
        // The op flag is what lets this player pass the reload permission where a fresh Player is
        // refused.
        player.setLevel(30);
    }

    void write(String file, String text) throws Exception {
        Files.writeString(new File(plugin.getDataFolder(), file).toPath(), text);
    }

    void runReload(Player sender) {
        plugin.getCommand("ToolBoxXArmoredElytraReload").execute(sender, "ToolBoxXArmoredElytraReload", new String[0]);
    }

    AnvilInventory anvil(ItemStack first, ItemStack second) {
        AnvilInventory anvil = new AnvilInventory();
        anvil.setItem(0, first);
        anvil.setItem(1, second);
        // Starting from a null result means any item that ends up in slot 2 was set by the
        // plug-in's listener.
        PrepareAnvilEvent event = new PrepareAnvilEvent(new InventoryView(player, anvil), null);
        server.getPluginManager().callEvent(event);
        anvil.setItem(2, event.getResult());
        return anvil;
    }

    SmithingInventory smithing(ItemStack serverResult, ItemStack... inputs) {
        SmithingInventory table = new SmithingInventory();
        // Inputs fill slots from 0 upward in the given order; a null input leaves its slot empty.
        for (int slot = 0; slot < inputs.length; slot++) table.setItem(slot, inputs[slot]);
        // Unlike anvil, the server's own result goes in, so tests can check that the plug-in
        // leaves it alone when it does not combine.
        PrepareSmithingEvent event = new PrepareSmithingEvent(new InventoryView(player, table), serverResult);
        server.getPluginManager().callEvent(event);
        table.setItem(3, event.getResult());
        return table;
    }

    InventoryClickEvent click(Inventory top, int rawSlot, boolean shiftClick, ItemStack cursor) {
        InventoryView view = new InventoryView(player, top);
        // Set before the event so the handler sees what the player holds; tests read the cursor
        // back from the event afterwards.
        view.setCursor(cursor);
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot, shiftClick);
        server.getPluginManager().callEvent(event);
        return event;
    }
}
