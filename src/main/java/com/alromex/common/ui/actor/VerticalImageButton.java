/*
 * Builds a two-state image button from one texture region cut top and bottom into two equal tiles,
 * wrapped in a group sized to one tile.
 */
package com.alromex.common.ui.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class VerticalImageButton extends Group {
	/**
	 * A 100x160 region gives a 100x80 button; with an odd height such as 161 the tiles are 80 high
	 * and the last pixel row is dropped.
	 */
	public VerticalImageButton(TextureRegion textureRegion) {
		// top half is the up state, bottom half the down state
		TextureRegion[][] textureRegions = textureRegion.split(
				textureRegion.getRegionWidth(), textureRegion.getRegionHeight() / 2);
		ImageButton imageButton = new ImageButton(new TextureRegionDrawable(
				textureRegions[0][0]), new TextureRegionDrawable(
				textureRegions[1][0]));
		setSize(textureRegions[0][0].getRegionWidth(),
				textureRegions[0][0].getRegionHeight());
		addActor(imageButton);
	}
}
