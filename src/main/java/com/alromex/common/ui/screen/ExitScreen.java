/*
 * Shows an exit prompt over a gray backdrop with a title image at the top and one recommendation
 * image in the middle. Tapping the recommendation opens its store link. A row of three buttons
 * along the bottom exits the app, switches to goMoreScreen, or returns to goBackScreen. The base
 * show() builds the stage, then calls innerShow to create the actors, then addCompenentListeners
 * to wire the buttons, then addStageListener to route input, so the buttons exist before their
 * listeners are attached.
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

public class ExitScreen extends IngBaseScreen{

	Image recommendImg;
	ImageButton yesButton,moreButton,cancelButton;

	Screen goMoreScreen;

	Screen goBackScreen;
	/**
	 * The second argument is stored as goBackScreen, and both the cancel button and the back key
	 * use it.
	 */
	public ExitScreen(Screen goMoreScreen,Screen goCancelScreen) {
		super();
		this.goMoreScreen=goMoreScreen;
		this.goBackScreen=goCancelScreen;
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
		// Centered horizontally and pinned to the top edge: x is half the stage width minus half
		// the image width, and y is the stage height minus the image height.
		exitGameImg.setPosition(stage.getWidth()/2-exitGameImg.getWidth()/2,stage.getHeight()-exitGameImg.getHeight());

		// bean is final so the click listener below can still read it after innerShow returns. Its
		// ad name picks the image file, and its store URL is opened on tap.
		final RecommendBean bean=RecommendUtil.getRandomRecommendBean();

		recommendImg= new Image(newTexture(Global.RECOMMEND_PATH+bean.getAdName()+".png"));
		// The fixed 650 by 700 size replaces the texture's own size, so the centering on the next
		// line uses these values. For example, a stage 720 wide gives x = 360 - 325 = 35.
		recommendImg.setSize(650, 700);
		recommendImg.setPosition(stage.getWidth()/2-recommendImg.getWidth()/2,stage.getHeight()/2-recommendImg.getHeight()/2);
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
		// Buttons sit 220 units apart, measured from the group's left edge rather than the
		// stage's.
		moreButton.setPosition(220, 0);
		cancelButton.setPosition(440, 0);

		group.addActor(yesButton);
		group.addActor(moreButton);
		group.addActor(cancelButton);

		// Width runs from the first button to the right edge of the last. With buttons 200 wide
		// the group is 440 + 200 = 640 wide, and the next line centers that width. Height takes
		// only the yes button's height.
		group.setSize(cancelButton.getX()+cancelButton.getWidth(), yesButton.getHeight());
		group.setPosition(stage.getWidth()/2-group.getWidth()/2, 50);

		// Add order is draw order, so the backdrop is painted first and the button group ends up
		// on top.
		stage.addActor(bg);
		stage.addActor(exitGameImg);
		stage.addActor(recommendImg);
		stage.addActor(group);

		super.innerShow();
	}

	@Override
	protected void addCompenentListeners() {
		// This runs after innerShow has created the buttons; attaching listeners any earlier would
		// reach null fields.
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
	 * The stage is added before the back-key handler, so the handler sees a key only when the
	 * stage's keyDown returns false. Back switches to goBackScreen, like cancel, instead of
	 * calling back().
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
				// The inner multiplexer holds no processors, so this returns false and the key
				// stays unhandled.
				return super.keyDown(keycode);
			}
		});
		// Stops the system from acting on the back key so the handler above receives it.
		Gdx.input.setCatchBackKey(true);
	}

}
