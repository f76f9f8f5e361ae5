/*
 * Actor that draws the plane image at its own size, starting centred on the stage; its centre
 * origin is used by the bullets' hit test and by the container to place the bomb animation.
 */
package com.torrinex.superman.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.alromex.common.Global;
import com.alromex.common.utils.GdxUtil;

public class Plane extends Actor {
	GameContainer container;
	TextureRegion region;

	public Plane(GameContainer container) {
		super();
		this.container = container;
		region = GdxUtil.findRegion("plane");
		setSize(region.getRegionWidth(), region.getRegionHeight());
		setPosition((Global.STAGE_WIDTH - getWidth()) / 2, (Global.STAGE_HEIGHT - getHeight()) / 2);
		setOrigin(getWidth() / 2, getHeight() / 2);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), 1, 1, 0);
		super.draw(batch, parentAlpha);
	}
}
