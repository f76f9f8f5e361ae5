/*
 * Label entry with literal text: holds a font name and the text as written.
 */
package com.alromex.common.uiediter.entry;

public class EntryTextLabel extends EntryBase {
	String font;
	String text;

	public String getFont() {
		return font;
	}

	public void setFont(String font) {
		this.font = font;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
