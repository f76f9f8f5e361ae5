/*
 * Shows a logo while assets load. show starts loading through the ResourceLoader taken at
 * construction. Each render polls the loader's manager and switches to nextScreen once update()
 * returns true. The back key exits the app while loading, and the logo texture is freed only in
 * dispose, not in hide.
 */
package com.alromex.common.ui.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.alromex.common.Global;
import com.alromex.common.utils.GameHolder;
import com.alromex.common.utils.GlobalUtil;
import com.alromex.common.utils.ResourceLoader;

public class LoadingScreen implements Screen {
	Stage stage;
	/**
	 * Fetched when this screen object is constructed, not when it is shown.
	 */
	private ResourceLoader resource = ResourceLoader.getInstance();
	Screen nextScreen;
	Texture logo;
	public LoadingScreen(Screen nextScreen) {
		this.nextScreen=nextScreen;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.draw();
		stage.act();
		// Polled once per frame after drawing; the switch happens on the first frame that reports
		// completion.
		if (resource.getManager().update()) {
			GameHolder.get().setScreen(nextScreen);
		}
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void show() {
		// Loading starts before the stage is built, so the first render already has work to poll.
		resource.load();
		stage=new Stage(new StretchViewport(Global.STAGE_WIDTH, Global.STAGE_HEIGHT));
		String filepath=GlobalUtil.getLoadResourceFilepath();
		// The folder comes from GlobalUtil, and the logo is drawn at its natural size from the
		// stage's bottom-left corner.
		logo=new Texture(Gdx.files.internal(filepath+"logo.png"));
		Image image=new Image(logo);
		stage.addActor(image);
		addStageListener();
	}
	protected void addStageListener() {
		InputMultiplexer inputMultiplexer= new InputMultiplexer();
		// The back handler is placed ahead of the stage, so back exits even when an actor would
		// handle the key.
		inputMultiplexer.addProcessor(new InputMultiplexer(){
			public boolean keyDown(int keycode) {
				if(keycode==Keys.BACK){
					Gdx.app.exit();
				}
				return super.keyDown(keycode);
			}
		});
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide() {}

	@Override
	public void dispose() {
		ResourceLoader.getInstance().unload();
		ResourceLoader.releaseInstance();
		stage.dispose();
		logo.dispose();
	}
}
