package com.alromex.common.ui.actor;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * multi text label(only support likely monospaced font),
 * every character in the string have same width(single line) 
 */
public class MultiTextLabel extends Actor{
	protected BitmapFont font;
	protected int textLineCount = 1;
	protected int maxCharCount = 1;
	protected String text;
	protected float charWidth;
	protected float charHeight;
	public MultiTextLabel (BitmapFont font,String text) {
		this.font = font;
		this.text = text;
		// Measured as one line, so charHeight is the height of a single line.
		String line = this.text.replace("\n", "");
		GlyphLayout bounds = new GlyphLayout(font, line);
		// Newlines take no width. For "ab\ncde", 5 characters give charWidth = width / 5,
		// maxCharCount 3 and 2 lines, so the size is 3*charWidth by 2*charHeight. Empty text is 0
		// wide.
		charWidth = bounds.width / Math.max(1, line.length());
		charHeight = bounds.height;
		textLineCount = getTextLineCount(this.text);
	}
	
	/**
	 * get the text line count and update the longest line length
	 * @param text
	 * @return text line count
	 */
	protected int getTextLineCount(String text)
	{
		// String.split drops trailing empty strings, so "a\n" counts as one line.
		String []split = text.split("\n");
		maxCharCount = 0;
		for(String item:split)
		{
			int charCount = item.length();
			if(charCount > maxCharCount)maxCharCount = charCount;
		}
		return split.length;
	}
	
	@Override
	public void draw (Batch batch, float parentAlpha) {
		// BitmapFont draws downward from y, so offsetting by the height keeps the text above
		// getY().
		font.draw(batch, text, getX(), getY() + getHeight());
	}

	/**
	 * get the text line count
	 * @return text line count
	 */
	public int getTextLineCount() {
		return textLineCount;
	}

	/**
	 * set the text line count
	 * @param textLineCount
	 */
	public void setTextLineCount(int textLineCount) {
		// Only changes the reported height; the text is not re-split.
		this.textLineCount = textLineCount;
	}
	
	public float getWidth() {
		return charWidth * maxCharCount;
	}
	
	public float getHeight() {
		return charHeight * textLineCount;
	}
	
	public String getText(){
		return text;
	}
}
