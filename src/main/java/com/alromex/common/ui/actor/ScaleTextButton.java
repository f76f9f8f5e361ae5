/*
 * Groups an image with a text label centered on it and scales the group to 1.2 times while
 * touched, back to 1 on release. Subclasses choose the label type by overriding getTextLabel,
 * which the constructor calls before anything else needs the label.
 */
package com.alromex.common.ui.actor;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ScaleTextButton extends Group {
	protected Image image;
	protected TextLabel label;

	public ScaleTextButton(Drawable drawable, BitmapFont bitmapFont, String text) {
		image = new Image(drawable);
		// An override of getTextLabel runs here, before the subclass's fields are initialized, so
		// it must use only its arguments.
		label = getTextLabel(bitmapFont, text);
		// Centers the label on the image: a 100x50 image and a 60x20 label put the label at 20,
		// 15.
		label.setPosition((image.getWidth() - label.getWidth()) / 2,
				(image.getHeight() - label.getHeight()) / 2);
		
		addActor(image);
		addActor(label);
		
		// The group takes the larger width and the larger height of image and label, so a label
		// wider than the image widens the button.
		setSize(image.getWidth() > label.getWidth() ? image.getWidth() : label.getWidth(),
				image.getHeight() > label.getHeight() ? image.getHeight() : label.getHeight());
		// No origin is set on the group, so the scale grows from its bottom-left corner; returning
		// true from touchDown is what lets touchUp arrive.
		addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				addAction(Actions.scaleTo(1.2f, 1.2f));
				return true;
			}

			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				addAction(Actions.scaleTo(1f, 1f));
				super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	protected TextLabel getTextLabel(BitmapFont bitmapFont, String text) {
		return new TextLabel(bitmapFont, text);
	}

	/**
	 * Only the label text changes; the label position and group size keep their constructor
	 * values.
	 */
	public void setText(String text) {
		label.setText(text);
	}
}
