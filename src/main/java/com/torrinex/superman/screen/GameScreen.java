/*
 * Game screen that puts a full-stage background and a GameContainer on the stage. The stage is
 * drawn every frame but only updated while the game is neither over nor paused, which freezes the
 * scene on game over. Resume restarts the container timer's start point before clearing the pause
 * flag, and the back key exits the app.
 */
package com.torrinex.superman.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.alromex.common.Global;
import com.alromex.common.utils.GdxUtil;
import com.torrinex.superman.actor.GameContainer;

public class GameScreen extends BaseScreen{

	
	Image bgImage;
	GameContainer container; //logic + actor
	
	boolean isPause;
	
	@Override
	public void innerRender() {
		stage.draw();
		if(!container.isGameOver() && !isPause){
			
			stage.act();	
		}
	}
	
	@Override
	public void innerShow() {
				
		bgImage = new Image(GdxUtil.findRegion("bg"));
		bgImage.setSize(Global.STAGE_WIDTH, Global.STAGE_HEIGHT);
		// Added before the container, so it is drawn beneath it.
		stage.addActor(bgImage);

		// 逻辑 游戏  时间   初始化
		initGameContainer();
		
		initListener();
		
		super.innerShow();
	}
	
	
	private void initGameContainer(){
		container = new GameContainer();
		stage.addActor(container);
	}
	
	@Override
	public void pause() {
		isPause = true;		
		super.pause();
	}
	
	
	@Override
	public void resume() {
		// The timer's start point is reset before updates resume.
		container.getTimer().initStartTime();
		isPause = false;
		
		super.resume();
	}
	
	
	private void initListener(){
		InputMultiplexer input = new InputMultiplexer();
		input.addProcessor(stage);
		
		InputMultiplexer backKeyInput = new InputMultiplexer(){
			@Override
			public boolean keyDown(int keycode) {
				if(keycode == Keys.BACK){
					Gdx.app.exit();
				}
				// This multiplexer has no processors of its own, so the back key is acted on only
				// by the exit call above.
				return super.keyDown(keycode);
			}
		};
		
		input.addProcessor(backKeyInput);
		
		
		// stage 事件 主舞台事件 TOUCHiNPUT
		Gdx.input.setInputProcessor(input);
		// Catching the back key keeps the system from handling it, so keyDown receives it.
		Gdx.input.setCatchBackKey(true);
		
	}
	
	
}
