/*
 * Holds one process-wide Game reference so any code can reach it; get() returns null until set()
 * has been called.
 */
package com.alromex.common.utils;

import com.badlogic.gdx.Game;

public class GameHolder {
	
	private static Game game;
	
	public static void set(Game game) {
		GameHolder.game = game;
	}
	
	public static Game get() {
		return GameHolder.game;
	}
	
}
