/*
 * Label entry whose text is looked up by key; holds a font name and that key.
 */
package com.alromex.common.uiediter.entry;

public class EntryLocalizableTextLabel extends EntryBase {
	String font;
	String key;

	public String getFont() {
		return font;
	}

	public void setFont(String font) {
		this.font = font;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
