package com.alromex.common.utils;

import com.badlogic.gdx.Preferences;
import com.alromex.common.Global;

/**
 * Reads and writes libGDX Preferences values. When Global.IS_TEST is false, every value is turned
 * into its string form, passed through Base64.getEncode and stored as a string; reads decode it
 * and parse it back to the type. In test mode the native typed methods are used instead. A key
 * must be read in the same mode it was written in, because the two modes store different kinds of
 * values.
 */
public class PreferencesUtil {

	public static void putBoolean(Preferences preferences, String key, boolean val) {
		if (!Global.IS_TEST) {
			// A boolean is stored as the encoded text of "true" or "false".
			preferences.putString(key, Base64.getEncode(val + ""));
		} else {
			preferences.putBoolean(key, val);
		}
	}

	public static boolean getBoolean(Preferences preferences, String key,
			boolean defValue) {
		if (!Global.IS_TEST) {
			String str = preferences.getString(key);
			// A missing key reads as an empty string, so the default is kept; any stored text is
			// decoded and parsed.
			if (str != null && !"".equals(str)) {
				defValue = Boolean.valueOf(Base64.getDecode(str));
			}
		} else {
			defValue = preferences.getBoolean(key, defValue);
		}
		return defValue;
	}

	public static void putInteger(Preferences preferences, String key, int val) {
		if (!Global.IS_TEST) {
			preferences.putString(key, Base64.getEncode(val + ""));
		} else {
			preferences.putInteger(key, val);
		}
	}

	public static int getInteger(Preferences preferences, String key,
			int defValue) {
		if (!Global.IS_TEST) {
			String str = preferences.getString(key);
			if (str != null && !"".equals(str)) {
				// A decoded value that is not an integer makes parseInt throw
				// NumberFormatException rather than return the default.
				defValue = Integer.parseInt(Base64.getDecode(str));
			}
		} else {
			defValue = preferences.getInteger(key, defValue);
		}
		return defValue;
	}

	public static void putLong(Preferences preferences, String key, long val) {
		if (!Global.IS_TEST) {
			preferences.putString(key, Base64.getEncode(val + ""));
		} else {
			preferences.putLong(key, val);
		}
	}

	/**
	 * Returns a boxed Long, while the other getters return primitives.
	 */
	public static Long getLong(Preferences preferences, String key, long defValue) {
		long ret = defValue;
		if (!Global.IS_TEST) {
			String str = preferences.getString(key);
			if (str == null || "".equals(str)) {
				return defValue;
			}
			ret = Long.parseLong(Base64.getDecode(str));
		} else {
			ret = preferences.getLong(key, defValue);
		}
		return ret;
	}

	public static void putFloat(Preferences preferences, String key, float val) {
		if (!Global.IS_TEST) {
			preferences.putString(key, Base64.getEncode(val + ""));
		} else {
			preferences.putFloat(key, val);
		}
	}

	public static float getFloat(Preferences preferences, String key,
			float defValue) {
		if (!Global.IS_TEST) {
			String str = preferences.getString(key);
			if (str != null && !"".equals(str)) {
				defValue = Float.parseFloat(Base64.getDecode(str));
			}
		} else {
			defValue = preferences.getFloat(key, defValue);
		}
		return defValue;
	}

	public static void putString(Preferences preferences, String key, String val) {
		if (!Global.IS_TEST) {
			// val + "" turns a null value into the text "null" before it is encoded.
			preferences.putString(key, Base64.getEncode(val + ""));
		} else {
			preferences.putString(key, val);
		}
	}

	public static String getString(Preferences preferences, String key,
			String defValue) {
		if (!Global.IS_TEST) {
			String str = preferences.getString(key);
			if (str != null && !"".equals(str)) {
				// A decoded empty string is returned as it is, not replaced by defValue.
				defValue = Base64.getDecode(str);
			}
		} else {
			defValue = preferences.getString(key, defValue);
		}
		return defValue;
	}
}
