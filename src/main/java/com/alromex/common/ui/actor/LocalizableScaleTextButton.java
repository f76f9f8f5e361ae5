/*
 * Makes a ScaleTextButton whose label text is looked up through LocalizableReader, by overriding
 * the label factory the parent constructor calls.
 */
package com.alromex.common.ui.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class LocalizableScaleTextButton extends ScaleTextButton {

	public LocalizableScaleTextButton(Drawable drawable,
			BitmapFont bitmapFont, String text) {
		super(drawable, bitmapFont, text);
	}

	/**
	 * Runs inside the parent constructor, before this class's own fields are set.
	 */
	protected TextLabel getTextLabel(BitmapFont bitmapFont, String text) {
		return new LocalizableTextLabel(bitmapFont, text);
	}
}
