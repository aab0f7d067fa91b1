// Stand-in for NBT-API's compound: a live view over one map of an item's component data.
package me.jesper.toolboxxarmoredelytra.libs.nbtapi;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface.ReadWriteNBT;
import me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface.ReadWriteNBTList;

public class NBTCompound implements ReadWriteNBT {
    private final Map<String, Object> data;

    NBTCompound(Map<String, Object> data) {
        this.data = data;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ReadWriteNBT getOrCreateCompound(String key) {
        return new NBTCompound((Map<String, Object>) data.computeIfAbsent(key, k -> new LinkedHashMap<>()));
    }

    @Override
    public void removeKey(String key) {
        data.remove(key);
    }

    @Override
    public void setString(String key, String value) {
        data.put(key, value);
    }

    @Override
    public void setInteger(String key, Integer value) {
        data.put(key, value);
    }

    /**
     * The list is stored under the key itself, so changes to it land in the item.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ReadWriteNBTList<String> getStringList(String key) {
        Object value = data.get(key);
        if (value instanceof NBTStringList list) return list;
        NBTStringList list = new NBTStringList();
        if (value instanceof List<?> old) list.addAll((List<String>) old);
        data.put(key, list);
        return list;
    }

    @Override
    public String toString() {
        // Prints Java map text such as {id=minecraft:elytra, count=1} in this stub, unlike
        // NBT-API, whose compounds print as SNBT.
        return data.toString();
    }
}
