/*
 * Makes a TextImageButton whose label text is looked up through LocalizableReader, by overriding
 * the label factory that the parent constructor calls.
 */
package com.alromex.common.ui.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class LocalizeTextImageButton extends TextImageButton {

	public LocalizeTextImageButton(Drawable upDrawable, Drawable downDrawable,
			BitmapFont bitmapFont, String text) {
		super(upDrawable, downDrawable, bitmapFont, text);

	}

	/**
	 * Runs inside the parent constructor, before this class's own fields are set.
	 */
	protected TextLabel getTextLabel(BitmapFont bitmapFont, String text) {
		return new LocalizableTextLabel(bitmapFont, text);
	}
}
