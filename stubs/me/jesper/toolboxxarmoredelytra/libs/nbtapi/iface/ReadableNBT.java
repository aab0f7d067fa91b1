// Stand-in for NBT-API's ReadableNBT: no read member is called here, so none is kept.
package me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface;

/**
 * Empty here, unlike NBT-API's, which has the getters.
 */
public interface ReadableNBT {
}
