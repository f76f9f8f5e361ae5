/*
 * Builds a two-state image button from one texture region cut side by side into two equal tiles,
 * wrapped in a group sized to one tile.
 */
package com.alromex.common.ui.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class HorizontalImageButton extends Group {
	/**
	 * A 200x80 region gives a 100x80 button; with an odd width such as 201 the tiles are 100 wide
	 * and the last pixel column is dropped.
	 */
	public HorizontalImageButton(TextureRegion textureRegion) {
		// left half is the up state, right half the down state
		TextureRegion[][] textureRegions = textureRegion.split(
				textureRegion.getRegionWidth() / 2,
				textureRegion.getRegionHeight());
		ImageButton imageButton = new ImageButton(new TextureRegionDrawable(
				textureRegions[0][0]), new TextureRegionDrawable(
				textureRegions[0][1]));
		setSize(textureRegions[0][0].getRegionWidth(),
				textureRegions[0][0].getRegionHeight());
		addActor(imageButton);
	}
}
