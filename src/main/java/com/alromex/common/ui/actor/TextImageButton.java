/*
 * Groups an image with a text label centered on it and shows the down drawable while touched, the
 * up drawable again on release. Subclasses choose the label type by overriding getTextLabel, which
 * the constructor calls.
 */
package com.alromex.common.ui.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class TextImageButton extends Group {
	protected Image image;
	protected TextLabel label;

	public TextImageButton(final Drawable upDrawable, final Drawable downDrawable,
			BitmapFont bitmapFont, String text) {
		// The image is sized from the up drawable, and that size is what centering and the group
		// size use.
		image = new Image(upDrawable);
		label = getTextLabel(bitmapFont, text);
		// Centers the label: a 120x40 image with an 80x20 label puts the label at 20, 10.
		label.setPosition((image.getWidth() - label.getWidth()) / 2,
				(image.getHeight() - label.getHeight()) / 2);
		addActor(image);
		addActor(label);
		// The group takes the larger width and the larger height of image and label.
		setSize(image.getWidth() > label.getWidth() ? image.getWidth() : label.getWidth(),
				image.getHeight() > label.getHeight() ? image.getHeight() : label.getHeight());
		addListener(new InputListener() {
			// Returning true claims the touch so touchUp reaches this listener and restores the up
			// drawable.
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				image.setDrawable(downDrawable);
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				image.setDrawable(upDrawable);
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * Override point; called from the constructor before subclass fields are set.
	 */
	protected TextLabel getTextLabel(BitmapFont bitmapFont, String text) {
		return new TextLabel(bitmapFont, text);
	}

	/**
	 * Only the label text changes; the label stays at the position computed for the original text.
	 */
	public void setText(String text) {
		label.setText(text);
	}

}
