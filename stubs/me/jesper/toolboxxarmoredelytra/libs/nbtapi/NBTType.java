// Stand-in for NBT-API's NBTType: the tag types that the stand-in's lists report.
package me.jesper.toolboxxarmoredelytra.libs.nbtapi;

public enum NBTType {
    /**
     * Only the string type exists here, unlike NBT-API's full tag list.
     */
    NBTTagString
}
