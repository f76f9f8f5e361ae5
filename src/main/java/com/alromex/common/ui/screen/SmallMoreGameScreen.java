/*
 * A smaller-layout more-games screen, with a header image at the top and a SmallMoreGameCompenent
 * below it. The component is built from the recommendation list and the title and description
 * fonts. Back returns to goBackScreen, and hide frees the tracked textures and then the component.
 */
package com.alromex.common.ui.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.alromex.common.Global;
import com.alromex.common.entity.RecommendBean;
import com.alromex.common.ui.compenent.SmallMoreGameCompenent;
import com.alromex.common.utils.GameHolder;
import com.alromex.common.utils.GdxUtil;
import com.alromex.common.utils.RecommendUtil;

import java.util.List;

public class SmallMoreGameScreen extends IngBaseScreen{

	SmallMoreGameCompenent moreGameCompenent;
	Image moregames;

	Screen goBackScreen;

	public SmallMoreGameScreen(Screen goBackScreen) {
		super();
		this.goBackScreen=goBackScreen;
	}

	@Override
	public void innerShow() {
		moregames= new Image(newTexture(Global._MOREGAMES));
		// Anchored to the top-left corner of the stage.
		moregames.setPosition(0, stage.getHeight()-moregames.getHeight());
		stage.addActor(moregames);

		// Runs after the header exists, since the component is placed under it.
		initMoreGameCompenent();

		super.innerShow();
	}

	private void initMoreGameCompenent() {
		List<RecommendBean> recommendBeanList =RecommendUtil.getRecommendList();
		moreGameCompenent=new SmallMoreGameCompenent(
				recommendBeanList,
				GdxUtil.getBitmapFont(Global.FNT_TITLE),
				GdxUtil.getBitmapFont(Global.FNT_DESCRIPTION));

		// x centers the component, and y puts its top at the header's bottom. For example, a stage
		// 960 high, a 120-high header and a 700-high component give y = 140.
		moreGameCompenent.setPosition(stage.getWidth()/2-moreGameCompenent.getWidth()/2, stage.getHeight()-moregames.getHeight()-moreGameCompenent.getHeight());
		stage.addActor(moreGameCompenent);
	}

	@Override
	public void hide() {
		super.hide();
		// Each show builds a new component in innerShow, so disposing it here matches that
		// lifetime.
		moreGameCompenent.dispose();
	}

	/**
	 * The stage is added first and the handler second, so back fires only when the stage leaves
	 * the key unhandled, and it switches screens instead of calling back().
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
				return super.keyDown(keycode);
			}
		});
		Gdx.input.setCatchBackKey(true);
	}

}
