/*
 * Game entry that builds the GameScreen, registers itself with GameHolder, shows the screen, and
 * disposes the current screen on exit.
 */
package com.torrinex.superman;

import com.badlogic.gdx.Game;
import com.alromex.common.utils.GameHolder;
import com.torrinex.superman.screen.GameScreen;

public class SupermanGame extends Game {

	public GameScreen gameScreen;

	@Override
	public void create() {
		gameScreen = new GameScreen();

		GameHolder.set(this);

		setScreen(gameScreen);

	}

	@Override
	public void dispose() {
		super.getScreen().dispose();
	}
}
