package com.alromex.common.ui.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class TextLabel extends Actor {
	protected BitmapFont font;
	protected String text;
	protected float charWidth;
	protected float charHeight;

	public TextLabel(BitmapFont bitmapFont, String text) {
		this.font = bitmapFont;
		this.text = text;
		// The text must be non-empty; an empty string gives 0/0, so charWidth is NaN.
		BitmapFont.TextBounds bounds = font.getBounds(this.text);
		charWidth = bounds.width / text.length();
		charHeight = bounds.height;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		font.drawMultiLine(batch, text, getX(), getY() + getHeight());
	}

	public float getWidth() {
		// charWidth is fixed at construction, so after setText("abcd") on a label built from "ab",
		// the width is 4 times the old average.
		return text.length() * charWidth;
	}

	public float getHeight() {
		return charHeight;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
