// Stand-in for NBT-API's NBT entry point: edits the data components that the stand-in ItemMeta keeps.
package me.jesper.toolboxxarmoredelytra.libs.nbtapi;

import java.util.function.Consumer;

import me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface.ReadWriteNBT;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class NBT {
    private NBT() {
    }

    /**
     * Hands the consumer a read-write view of the item's components, then writes the change back into the item.
     */
    public static void modifyComponents(ItemStack item, Consumer<ReadWriteNBT> consumer) {
        ItemMeta meta = item.getItemMeta();
        consumer.accept(new NBTCompound(meta.getComponents()));
        item.setItemMeta(meta);
    }
}
