/*
 * Typed lookups from the shared resource loader, each by a fixed name: the game-data preferences
 * and a sound.
 */
package com.torrinex.superman.util;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.alromex.common.utils.ResourceLoader;

public class ResMgr {
	
	public static Preferences getGameDataPreferences(){
		return ResourceLoader.getInstance().getResource("gameData", Preferences.class);
	}
	
	public static Sound getSound(){
		return ResourceLoader.getInstance().getResource("sound", Sound.class);
	}

}
