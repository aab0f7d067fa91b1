package me.jesper.toolboxxarmoredelytra.libs.nbtapi.iface;

import java.io.File;
import java.io.IOException;

/**
 * Object inherits all functionalities of {@link ReadWriteNBT} and allows you to modify and save a file
 */
public interface NBTFileHandle extends ReadWriteNBT {

	/**
	 * Saves this file
	 */
	void save() throws IOException;

	/**
	 * @return File File handle of the backing file
	 */
	File getFile();

}
