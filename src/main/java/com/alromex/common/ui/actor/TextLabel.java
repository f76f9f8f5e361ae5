/*
 * Draws one line of text with a bitmap font and reports its size as character count times an
 * average character width measured at construction.
 */
package com.alromex.common.ui.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class TextLabel extends Actor {
	protected BitmapFont font;
	protected String text;
	protected float charWidth;
	protected float charHeight;

	public TextLabel(BitmapFont bitmapFont, String text) {
		this.font = bitmapFont;
		this.text = text;
		// charWidth is the average glyph width: "abcd" measuring 40 gives 10; empty text divides 0
		// by 0 and gives NaN.
		GlyphLayout bounds = new GlyphLayout(font, this.text);
		charWidth = bounds.width / text.length();
		charHeight = bounds.height;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Adds the height because BitmapFont.draw takes the y of the text's top, while actor y is
		// its bottom.
		font.draw(batch, text, getX(), getY() + getHeight());
	}

	public float getWidth() {
		// Uses the charWidth measured for the original text, so after setText the width is an
		// estimate for proportional fonts.
		return text.length() * charWidth;
	}

	public float getHeight() {
		return charHeight;
	}

	public String getText() {
		return text;
	}

	/**
	 * Neither charWidth nor charHeight is measured again here.
	 */
	public void setText(String text) {
		this.text = text;
	}
}
