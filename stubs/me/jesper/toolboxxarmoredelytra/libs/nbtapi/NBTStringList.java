// Stand-in for NBT-API's string list: an ArrayList that is stored in the component data itself.
package me.jesper.toolboxxarmoredelytra.libs.nbtapi;

import java.util.ArrayList;

import me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface.ReadWriteNBTList;

public class NBTStringList extends ArrayList<String> implements ReadWriteNBTList<String> {
    @Override
    public NBTType getType() {
        return NBTType.NBTTagString;
    }
}
