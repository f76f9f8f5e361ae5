/*
 * Actor that shows elapsed play time in a label near the top left, adding the wall-clock
 * milliseconds between act calls rather than the frame delta, with TimerHelper formatting the
 * total.
 */
package com.torrinex.superman.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.alromex.common.Global;
import com.torrinex.superman.helper.TimerHelper;
import com.torrinex.superman.util.BitmapFontUtil;

public class Timer extends Actor {
	GameContainer container;
	Label label;
	long time;
	long startTime;
	public Timer(GameContainer container) {
		super();
		this.container = container;
		time = 0;
		initStartTime();
		Label.LabelStyle style = new Label.LabelStyle(BitmapFontUtil.get("timer"),Color.WHITE);
		label = new Label(TimerHelper.getTimer(time),style);
		label.setPosition(100, Global.STAGE_HEIGHT-label.getHeight());
	}
	@Override
	public void act(float delta) {
		// Adds the wall time since startTime; calling initStartTime just before acts resume keeps
		// an earlier gap out of the total.
		time += (System.currentTimeMillis() - startTime);
		startTime = System.currentTimeMillis();
		label.setText(TimerHelper.getTimer(time));
		super.act(delta);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		label.draw(batch, parentAlpha);
		super.draw(batch, parentAlpha);
	}

	public String getTimer() {
		return label.getText().toString();
	}
	
	public long getTime(){
		return time;
	}

	public void initStartTime() {
		startTime = System.currentTimeMillis();
	}
}
