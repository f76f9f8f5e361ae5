/*
 * A smaller-layout exit prompt with a gray backdrop, a top title image and one recommendation
 * image that opens its store link on tap. Yes, more and cancel buttons exit the app, open
 * goMoreScreen, or return to goBackScreen. Its behavior matches ExitScreen; only sizes and
 * positions differ. The base show() calls innerShow, then addCompenentListeners, then
 * addStageListener, so the buttons exist before their listeners are added.
 */
package com.alromex.common.ui.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.alromex.common.Global;
import com.alromex.common.entity.RecommendBean;
import com.alromex.common.utils.GameHolder;
import com.alromex.common.utils.RecommendUtil;

public class SmallExitScreen extends IngBaseScreen{

	Image recommendImg;
	ImageButton yesButton,moreButton,cancelButton;

	Screen goMoreScreen;

	Screen goBackScreen;
	public SmallExitScreen(Screen goMoreScreen,Screen goBackScreen) {
		super();
		this.goMoreScreen=goMoreScreen;
		this.goBackScreen=goBackScreen;
	}

	@Override
	public void innerRender() {
		super.innerRender();
	}

	@Override
	public void innerShow() {

		Image bg= new Image(newTexture(Global._GRAY_BG));
		bg.setSize(stage.getWidth(), stage.getHeight());
		Image exitGameImg=new Image(newTexture(Global._EXIT_GAME));
		// Horizontally centered and flush with the top edge of the stage.
		exitGameImg.setPosition(stage.getWidth()/2-exitGameImg.getWidth()/2,stage.getHeight()-exitGameImg.getHeight());

		// A bean is fetched on each show. It stays final so the tap listener can reach its store
		// URL later.
		final RecommendBean bean=RecommendUtil.getRandomRecommendBean();

		recommendImg= new Image(newTexture(Global.RECOMMEND_PATH+bean.getAdName()+".png"));
		// Forced to 400 by 640 and placed with its bottom at y 110, just above the button row,
		// which starts at y 60.
		recommendImg.setSize(400,640);
		recommendImg.setPosition(stage.getWidth()/2-recommendImg.getWidth()/2,110);
		recommendImg.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.net.openURI(bean.getGooglePlayUrl());
				super.clicked(event, x, y);
			}
		});

		yesButton=new ImageButton(
				new TextureRegionDrawable(new TextureRegion(newTexture(Global._YES))),
				new TextureRegionDrawable(new TextureRegion(newTexture(Global._YES_PRESSED))));
		moreButton=new ImageButton(
				new TextureRegionDrawable(new TextureRegion(newTexture(Global._MORE))),
				new TextureRegionDrawable(new TextureRegion(newTexture(Global._MORE_PRESSED))));
		cancelButton=new ImageButton(
				new TextureRegionDrawable(new TextureRegion(newTexture(Global._CANCEL))),
				new TextureRegionDrawable(new TextureRegion(newTexture(Global._CANCEL_PRESSED))));

		Group group=new Group();

		yesButton.setPosition(0, 0);
		// Left edges are 158 and then 166 units apart, in the group's own coordinates.
		moreButton.setPosition(158, 0);
		cancelButton.setPosition(324, 0);

		group.addActor(yesButton);
		group.addActor(moreButton);
		group.addActor(cancelButton);

		// With a 150-wide cancel button the group is 324 + 150 = 474 wide, and the next line
		// centers that width. Height follows the yes button only.
		group.setSize(cancelButton.getX()+cancelButton.getWidth(), yesButton.getHeight());
		group.setPosition(stage.getWidth()/2-group.getWidth()/2, 60);

		// Later actors draw over earlier ones and are hit-tested first, so the full-screen
		// backdrop does not block taps on the others.
		stage.addActor(bg);
		stage.addActor(exitGameImg);
		stage.addActor(recommendImg);
		stage.addActor(group);

		super.innerShow();
	}

	@Override
	protected void addCompenentListeners() {
		// These listeners can be attached only after innerShow has assigned the three buttons.
		yesButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.app.exit();
				super.clicked(event, x, y);
			}
		});

		moreButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameHolder.get().setScreen(goMoreScreen);
				super.clicked(event, x, y);
			}
		});

		cancelButton.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameHolder.get().setScreen(goBackScreen);
				super.clicked(event, x, y);
			}
		});
	}

	/**
	 * Back goes to goBackScreen instead of the base back() exit. The stage is added first, so the
	 * handler runs only when the stage returns false for the key.
	 */
	protected void addStageListener() {
		InputMultiplexer inputMultiplexer= new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);

		inputMultiplexer.addProcessor(new InputMultiplexer(){
			public boolean keyDown(int keycode) {
				if(keycode==Keys.BACK){
					GameHolder.get().setScreen(goBackScreen);
				}
				// The inner multiplexer is empty, so this returns false and the key remains
				// unhandled.
				return super.keyDown(keycode);
			}
		});
		// Stops the system from consuming back so the handler above gets it.
		Gdx.input.setCatchBackKey(true);
	}

}
