/*
 * Builds a TextLabel that shows the value LocalizableReader returns for the given key; only
 * construction localizes, and setText stores text unchanged.
 */
package com.alromex.common.ui.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.alromex.common.utils.LocalizableReader;

public class LocalizableTextLabel extends TextLabel {

	public LocalizableTextLabel(BitmapFont bitmapFont, String text) {
		super(bitmapFont, LocalizableReader.getInstance().getValue(text));
	}

}
