/*
 * Reads a whole file from the libGDX internal assets into a String.
 */
package com.alromex.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class AssetsFileReader {
	
	public static String readString(String filePath) {
		FileHandle fh = Gdx.files.internal(filePath);
		return fh.readString();
	}

}
