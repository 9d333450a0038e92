/*
 * Holds the external storage root path, read when an instance is created, and builds a File for an
 * images folder beneath it.
 */
package app.util2;

import android.os.Environment;

import app.util.MiscUtils;

import java.io.File;

public final class ImageDirectory {

	String externalStorageDir = Environment.getExternalStorageDirectory().toString();

	public ImageDirectory(){
		final File mediaStorageDir = new File(MiscUtils.appendBoth(new StringBuilder(), externalStorageDir, "/.EvraVo/images"));
	}
}
