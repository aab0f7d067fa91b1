// Stand-in for NBT-API's ReadWriteNBT: the write members that the plug-in calls.
package me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface;

public interface ReadWriteNBT extends ReadableNBT {
    /**
     * Far fewer members here than in NBT-API's interface.
     */
    ReadWriteNBT getOrCreateCompound(String key);

    void removeKey(String key);

    void setString(String key, String value);

    void setInteger(String key, Integer value);

    ReadWriteNBTList<String> getStringList(String key);
}
