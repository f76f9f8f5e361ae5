/*
 * Image entry: the shared attributes plus a drawable name, as raw text.
 */
package com.alromex.common.uiediter.entry;

public class EntryImage extends EntryBase {
	String drawable;

	public String getDrawable() {
		return drawable;
	}

	public void setDrawable(String drawable) {
		this.drawable = drawable;
	}
}
