/*
 * Looks up a font that is already loaded, by name, from the shared resource loader.
 */
package com.torrinex.superman.util;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.alromex.common.utils.ResourceLoader;

public class BitmapFontUtil {
	
	public static BitmapFont get(String name){
		return ResourceLoader.getInstance().getResource(name, BitmapFont.class);
	}
	
	
}
