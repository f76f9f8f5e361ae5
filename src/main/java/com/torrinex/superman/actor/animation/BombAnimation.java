/*
 * Plays a one-shot explosion as a scene2d actor and tells its GameContainer when it ends. The
 * constructor builds the animation from atlas regions and sizes the actor to the first frame. Each
 * draw advances elapsed time and draws the matching frame.
 */
package com.torrinex.superman.actor.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.alromex.common.utils.GdxUtil;
import com.torrinex.superman.actor.GameContainer;

public class BombAnimation extends Actor{
	/**
	 * Seconds each frame stays on screen.
	 */
	private static final float FRAMEDURATION = 0.03f;

	protected float stateTime;
	TextureRegion textureRegion;
	
	GameContainer container;
	
	Animation<TextureRegion> animation;
	
	
	public BombAnimation(GameContainer container) {
		super();
		

		this.container = container;
		
		// 2.创建动画
		animation = new Animation<TextureRegion>(FRAMEDURATION, getRegions());
		// 3.设置模式
		animation.setPlayMode(Animation.PlayMode.NORMAL);
	}
	
	private TextureRegion[] getRegions(){
		TextureRegion[][] regions = GdxUtil.findRegions("explosion", 4, 1);
		// The actor's size and centred origin come from the first frame, so every frame is assumed
		// to share that size.
		setSize(regions[0][0].getRegionWidth(), regions[0][0].getRegionHeight());
		setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);		
		// Only the first row of the returned grid becomes the animation frames.
		return regions[0];
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		textureRegion = getCurrentFrame();
		if(textureRegion != null){
			batch.draw(textureRegion, getX(), getY());
		}
		super.draw(batch, parentAlpha);
		
	}
	
	public TextureRegion getCurrentFrame(){
		// Elapsed time advances here, so the animation only progresses while the actor is drawn.
		stateTime += Gdx.graphics.getDeltaTime();
		TextureRegion currFrame = animation.getKeyFrame(stateTime, false);
		// Once elapsed time passes the last frame, this draw and every later one notify the
		// container.
		if(animation.isAnimationFinished(stateTime)){
			container.notifyAnimationFinished();
		}
		
		return currFrame;
	}
}
