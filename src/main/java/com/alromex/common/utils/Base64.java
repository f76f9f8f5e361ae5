package com.alromex.common.utils;

import com.badlogic.gdx.utils.Base64Coder;

/**
 * Text form of saved values: the Base64 of a string and back.
 */
public class Base64 {

	public static String getEncode(String str) {
		return Base64Coder.encodeString(str);
	}

	public static String getDecode(String str) {
		return Base64Coder.decodeString(str);
	}
}
