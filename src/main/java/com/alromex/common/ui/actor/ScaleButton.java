/*
 * Makes an image that grows to 1.2 times its size while touched and goes back to normal size on
 * release.
 */
package com.alromex.common.ui.actor;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class ScaleButton extends Image {
	public ScaleButton(Drawable imageUp) {
		super(imageUp);
		// Image sizes itself to the drawable first, so this puts the scaling origin at the center;
		// a later resize leaves the origin at the old center.
		setOrigin(getWidth() / 2, getHeight() / 2);
		addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// scaleTo without a duration applies on the next act; returning true claims the
				// touch so touchUp reaches this listener.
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
}
