/*
 * Reads and writes the best time as a long under one key in the game-data preferences, fetched
 * once at class load.
 */
package com.torrinex.superman.helper;

import com.badlogic.gdx.Preferences;
import com.alromex.common.utils.PreferencesUtil;
import com.torrinex.superman.util.ResMgr;

public class PreferencesHelper {

	private static final String KEY = "timer";
	private static Preferences preferences = ResMgr.getGameDataPreferences();		
	
	public static long getBestTime(){
		// Returns 0 when nothing is stored.
		return PreferencesUtil.getLong(preferences, KEY, 0);
	}
	
	public static void saveGameData(long time){
		
		PreferencesUtil.putLong(preferences, KEY, time);
		// Flush writes the value to storage right away.
		preferences.flush();	
		
	}
	
	
	
	
}
