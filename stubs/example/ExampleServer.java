// Example that plays the server's part: loads the plug-in, combines in an anvil and a smithing table, reloads.
package example;

import java.io.File;

import me.jesper.toolboxxarmoredelytra.libs.nbtapi.NBT;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareAnvilEvent;
import org.bukkit.event.inventory.PrepareSmithingEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.SmithingInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleServer {
    public static void main(String[] args) throws Exception {
        // Bukkit's Server is an interface with no constructor and no loadPlugin method, but this
        // stub builds one from a folder.
        Server server = new Server(new File("target/server"));
        JavaPlugin plugin = server.loadPlugin();
        // Bukkit's Player is an interface, but here it is created as a plain class.
        Player player = new Player();
        player.setOp(true);
        player.setLevel(30);

        AnvilInventory anvil = new AnvilInventory();
        anvil.setItem(0, new ItemStack(Material.ELYTRA));
        anvil.setItem(1, new ItemStack(Material.DIAMOND_CHESTPLATE));
        PrepareAnvilEvent prepareAnvil = new PrepareAnvilEvent(new InventoryView(player, anvil), null);
        server.getPluginManager().callEvent(prepareAnvil);
        anvil.setItem(2, prepareAnvil.getResult());
        take(server, prepareAnvil.getView(), 2);

        SmithingInventory table = new SmithingInventory();
        table.setItem(1, new ItemStack(Material.NETHERITE_CHESTPLATE, 2));
        table.setItem(2, new ItemStack(Material.ELYTRA));
        PrepareSmithingEvent prepareSmithing = new PrepareSmithingEvent(new InventoryView(player, table), null);
        server.getPluginManager().callEvent(prepareSmithing);
        table.setItem(3, prepareSmithing.getResult());
        take(server, prepareSmithing.getView(), 3);

        plugin.getCommand("ToolBoxXArmoredElytraReload").execute(player, "ToolBoxXArmoredElytraReload", new String[0]);
        System.out.println("Messages to the player: " + player.getMessages());
    }

    private static void take(Server server, InventoryView view, int resultSlot) {
        // Bukkit's InventoryClickEvent has no three-argument constructor, since it also takes a
        // slot type, a click type and an action.
        server.getPluginManager().callEvent(new InventoryClickEvent(view, resultSlot, false));
        ItemStack item = view.getCursor();
        ItemMeta meta = item.getItemMeta();
        System.out.println("Taken from the " + view.getType() + ": " + item + " named " + meta.getDisplayName());
        System.out.println("  lore: " + meta.getLore());
        for (Attribute attribute : Attribute.values()) {
            System.out.println("  " + attribute + ": " + meta.getAttributeModifiers(attribute));
        }
        NBT.modifyComponents(item, components -> System.out.println("  components: " + components));
        for (int slot = 0; slot <= resultSlot; slot++) {
            System.out.println("  slot " + slot + " now holds " + view.getTopInventory().getItem(slot));
        }
    }
}
