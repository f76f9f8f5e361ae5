/*
 * Base for the game's screens. show builds a fresh stage on a stretch viewport sized from Global,
 * then runs the subclass hooks innerShow, addCompenentListeners, addStageListener and initBgMusic
 * in that order. render clears to white, draws and updates the stage, then calls innerRender.
 * Textures made with newTexture are tracked in one list and disposed on hide, while dispose tears
 * down the resource loader and the stage. The find and new helpers only forward to GdxUtil.
 */
package com.alromex.common.ui.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.alromex.common.Global;
import com.alromex.common.ui.actor.VerticalImageButton;
import com.alromex.common.ui.group.NumberGroup;
import com.alromex.common.utils.GdxUtil;
import com.alromex.common.utils.ResourceLoader;

public class IngBaseScreen implements Screen{

	/**
	 * Created anew in show, so it is null before the first show, and every hook that touches it
	 * runs after that point.
	 */
	protected Stage stage;
	/**
	 * Textures made by newTexture since the last show; hide disposes them.
	 */
	protected Array<Texture> textures = new Array<Texture>();

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Drawing happens before act, so each frame shows the actors as the previous act call left
		// them.
		stage.draw();
		stage.act();
		innerRender();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recenters the camera on the virtual stage size, which the stretch viewport
		// scales to fill the window.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show(){
		stage=new Stage(new StretchViewport(Global.STAGE_WIDTH, Global.STAGE_HEIGHT));
		innerShow();
		// Listeners are attached only after innerShow has created the actors, and input routing is
		// set after that so it includes the finished stage.
		addCompenentListeners();
		addStageListener();
		initBgMusic();
	}


	public static Texture findTexture(String regionName){
		return GdxUtil.findTexture(regionName);
	}
	public static TextureRegion[][] findRegions(String name,int cols,int rows){
		return GdxUtil.findRegions(name, cols, rows);
	}
	public TextureAtlas.AtlasRegion findRegion(String name){
		return GdxUtil.findRegion(name);
	}
	public Image newImage(String name){
		return GdxUtil.newImage(name);
	}
	public ImageButton newImageButton(String drawable) {
		return GdxUtil.newImageButton(drawable);
	}
	public ImageButton newImageButton(String up,String down) {
		return GdxUtil.newImageButton(up,down);
	}
	public NumberGroup newNumberGroup(String prefix) {
		return GdxUtil.newNumberGroup(prefix);
	}
	public static VerticalImageButton newVerticalImageButton(String name) {
		return GdxUtil.newVerticalImageButton(name);
	}
	/**
	 * A texture from an internal file that this screen owns; show makes it again after a hide.
	 */
	public Texture newTexture(String path) {
		return GdxUtil.newTexture(path, textures);
	}

	@Override
	public void hide() {
		// Only textures made through newTexture are in this list; the actors that use them stay on
		// the stage.
		GdxUtil.dispose(textures);
	}
	@Override
	public void pause() {}
	@Override
	public void resume() {}

	protected void innerShow(){}
	protected void innerRender(){}
	protected void addCompenentListeners(){}
	/**
	 * The back-key handler comes ahead of the stage, so back reaches back() before any actor sees
	 * it. Other keys fall through to the stage because the empty inner multiplexer returns false.
	 */
	protected void addStageListener() {
		InputMultiplexer inputMultiplexer= new InputMultiplexer();
		inputMultiplexer.addProcessor(new InputMultiplexer(){
			public boolean keyDown(int keycode) {
				if(keycode==Keys.BACK){
					back();
				}
				return super.keyDown(keycode);
			}
		});
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Stops the system from handling back itself so the handler above receives it.
		Gdx.input.setCatchBackKey(true);
	}

	/**
	 * The default back action exits the app; subclasses override this to go somewhere else.
	 */
	protected void back(){
		Gdx.app.exit();
	}

	protected void initBgMusic() {}

	@Override
	public void dispose() {
		// The loader from ResourceLoader.getInstance is unloaded and released before the stage is
		// disposed, the same steps LoadingScreen's dispose takes.
		ResourceLoader.getInstance().unload();
		ResourceLoader.releaseInstance();
		stage.dispose();
	}

	public Stage getStage() {
		return stage;
	}
}
