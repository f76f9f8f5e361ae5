package com.torrinex.superman.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.alromex.common.Global;
import com.torrinex.superman.SupermanGame;

/**
 * Desktop start: runs with the assets folder as its working directory, in a portrait window.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		// Plain images, as on Android.
		Global.IS_TEST = true;
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Superman");
		config.setWindowedMode(360, 640);
		new Lwjgl3Application(new SupermanGame(), config);
	}
}
