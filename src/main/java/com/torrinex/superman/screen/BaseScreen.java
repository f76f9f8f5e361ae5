package com.torrinex.superman.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.alromex.common.ui.screen.IngBaseScreen;

/**
 * The game's screen base. innerRender draws and acts the stage itself, so render only clears the
 * screen and hands over to it.
 */
public class BaseScreen extends IngBaseScreen {

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		innerRender();
	}
}
