/*
 * Gives named access to the settings in global.properties, such as asset directories and the
 * preferences file name. The file is read once, when the class is first used, through the shared
 * PropertiesReader cache; every getter returns null if its key is missing.
 */
package com.alromex.common.utils;

public class GlobalUtil {
	private static final String GLOBAL_FILEPATH = "global.properties";

	private static final String KEY_LOCALIZABLE_FILEPATH = "localizable.filepath";
	private static final String KEY_FNT_FILEPATH = "fnt.filepath";
	private static final String KEY_LOAD_RESOURCE_FILEPATH = "load.resource.filepath";
	private static final String KEY_MUSIC_FILEPATH = "music.filepath";
	private static final String KEY_IMAGE_FILEPATH = "image.filepath";
	private static final String KEY_SOUND_FILEPATH = "sound.filepath";
	private static final String KEY_PREFERENCE_FILENAME = "preference.filename";

	/**
	 * Captured when the class is initialized, so this reader keeps working even after
	 * PropertiesReader.releaseInstance() empties the cache.
	 */
	private static PropertiesReader reader = PropertiesReader
			.getInstance(GLOBAL_FILEPATH);

	public static String getLocalizableFilepath() {
		return reader.getValue(KEY_LOCALIZABLE_FILEPATH);
	}

	public static String getFntFilepath() {
		return reader.getValue(KEY_FNT_FILEPATH);
	}

	public static String getLoadResourceFilepath() {
		return reader.getValue(KEY_LOAD_RESOURCE_FILEPATH);
	}

	public static String getMusicFilepath() {
		return reader.getValue(KEY_MUSIC_FILEPATH);
	}

	public static String getImageFilepath() {
		return reader.getValue(KEY_IMAGE_FILEPATH);
	}

	public static String getSoundFilepath() {
		return reader.getValue(KEY_SOUND_FILEPATH);
	}

	public static String getPreferenceFilename() {
		return reader.getValue(KEY_PREFERENCE_FILENAME);
	}
	
	/**
	 * Fallback for keys that have no dedicated getter; it reads from the same global file.
	 */
	public static String getProperty(String key) {
		return reader.getValue(key);
	}

}
