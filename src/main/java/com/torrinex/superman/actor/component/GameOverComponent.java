/*
 * Shows a full-stage game-over panel with the best and current times, plus a button that starts a
 * new game. The constructor compares the run's time with the stored best and saves the run's time
 * when it is greater. It then formats both strings once and computes a shared x position. Draw
 * paints the gray background, then both lines, then the child button.
 */
package com.torrinex.superman.actor.component;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.alromex.common.Global;
import com.alromex.common.utils.GameHolder;
import com.alromex.common.utils.GdxUtil;
import com.torrinex.superman.SupermanGame;
import com.torrinex.superman.actor.GameContainer;
import com.torrinex.superman.helper.PreferencesHelper;
import com.torrinex.superman.helper.TimerHelper;
import com.torrinex.superman.util.BitmapFontUtil;

public class GameOverComponent extends Group{

	
	
	String bestTimeStr = "Best: ";
	String yourTimeStr = "Your: ";
	
	GameContainer container;
	
	
	//fields
	long time;
	
	BitmapFont font;
	TextureRegion bgTextureRegion;
	

	long bestTime;
	
	
	float font_X;
	
	public GameOverComponent(GameContainer container, long time) {
		this.container = container;
		this.time = time;
		
		font = BitmapFontUtil.get("big");
		bgTextureRegion = GdxUtil.findRegion("grayBg");
		
		setSize(Global.STAGE_WIDTH, Global.STAGE_HEIGHT);
		
		//获取最佳成绩 -->save
		bestTime = PreferencesHelper.getBestTime();
		// The comparison is strict, so a time equal to the stored best is not written again.
		if(this.time > bestTime){
			bestTime = this.time;
			PreferencesHelper.saveGameData(this.time);
		}
		
		
		//最佳 面板 时间
		bestTimeStr += TimerHelper.getTimer(bestTime);
		yourTimeStr += TimerHelper.getTimer(this.time);
		// The string with more characters is centred on the stage width, and both lines share its
		// x, so they stay left-aligned. On equal length, the "Your" line is measured. For example,
		// a stage 480 wide and a layout 200 wide give x = 140.
		font_X = (bestTimeStr.length() > yourTimeStr.length() ) ? (Global.STAGE_WIDTH - new GlyphLayout(font, bestTimeStr).width) / 2.0f : (Global.STAGE_WIDTH - new GlyphLayout(font, yourTimeStr).width) / 2.0f;
		
		ImageButton playImageButton = new ImageButton(GdxUtil.findDrawable("play"), GdxUtil.findDrawable("playPressed"), GdxUtil.findDrawable("playPressed"));
		// The button is centred horizontally at a fixed y of 350.
		playImageButton.setPosition((getWidth() - playImageButton.getWidth()) / 2.0f, 350);
		
		playImageButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The holder's game is cast to SupermanGame to reach its gameScreen, which the
				// button switches back to.
				SupermanGame game = (SupermanGame) GameHolder.get();
				game.setScreen(game.gameScreen);
				super.clicked(event, x, y);
			}
		});
		
		addActor(playImageButton);
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		// The background is stretched over the whole component at scale 1 with no rotation.
		batch.draw(bgTextureRegion, 0, 0, getWidth() / 2.0f, getHeight() / 2.0f, getWidth(), getHeight(), 1.0f, 1.0f, 0.0f);
			
		// The texts sit at fixed y values, with the best time above the run's time.
		font.draw(batch, bestTimeStr, font_X, 800);
		font.draw(batch, yourTimeStr, font_X, 700);
		
		
		// Children are drawn last, so the button appears over the background and text.
		super.draw(batch, parentAlpha);
	}
}
