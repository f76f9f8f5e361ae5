/*
 * Image-button entry: the shared attributes plus the picture names for the up, down and checked
 * states, all kept as raw text from the XML.
 */
package com.alromex.common.uiediter.entry;

public class EntryImageButton extends EntryBase {
	String imageUp;
	String imageDown;
	String imageChecked;

	public String getImageUp() {
		return imageUp;
	}

	public void setImageUp(String imageUp) {
		this.imageUp = imageUp;
	}

	public String getImageDown() {
		return imageDown;
	}

	public void setImageDown(String imageDown) {
		this.imageDown = imageDown;
	}

	public String getImageChecked() {
		return imageChecked;
	}

	public void setImageChecked(String imageChecked) {
		this.imageChecked = imageChecked;
	}
}
