/*
 * Group that owns the plane, a fixed set of bullets and the timer, and turns drags into clamped
 * plane moves. A hit removes the plane and that bullet and shows a bomb animation; a later
 * notifyAnimationFinished adds the game-over component with the elapsed time.
 */
package com.torrinex.superman.actor;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.alromex.common.Global;
import com.torrinex.superman.actor.animation.BombAnimation;
import com.torrinex.superman.actor.component.GameOverComponent;
import com.torrinex.superman.factory.BulletFactory;

import java.util.HashSet;
import java.util.Set;

public class GameContainer extends Group {
	private static final int BULLET_NUMS = 30;
	Plane plane;
	float initial_x;
	float initial_y;
	Timer timer;
	GameOverComponent gameOverComponent;
	boolean isGameOver = false;
	Set<Bullet> bulletsSet = new HashSet<>();

	public GameContainer() {
		// The plane comes first because each Bullet reads container.plane while being built; the
		// timer is added last, so it draws above them.
		initPlane();
		initBullet();
		initTimer();
		setSize(Global.STAGE_WIDTH, Global.STAGE_HEIGHT);
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Drags are relative: each event moves the plane by the change since the last
				// touch point, which is then updated.
				initial_x = x;
				initial_y = y;
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				float move_x = x - initial_x;
				float move_y = y - initial_y;
				// Each axis is clamped so the plane stays inside the stage, e.g. width 50 on a 480
				// wide stage caps x at 430.
				if (plane.getX() + move_x <= 0) {
					plane.setX(0);
				} else if (plane.getX() + move_x >= Global.STAGE_WIDTH - plane.getWidth()) {
					plane.setX(Global.STAGE_WIDTH - plane.getWidth());
				} else {
					plane.setX(plane.getX() + move_x);
				}
				if (plane.getY() + move_y <= 0) {
					plane.setY(0);
				} else if (plane.getY() + move_y >= Global.STAGE_HEIGHT - plane.getHeight()) {
					plane.setY(Global.STAGE_HEIGHT - plane.getHeight());
				} else {
					plane.setY(plane.getY() + move_y);
				}

				initial_x = x;
				initial_y = y;
				super.touchDragged(event, x, y, pointer);
			}
		});
	}

	private void initTimer() {
		timer = new Timer(this);
		addActor(timer);
	}

	private void initBullet() {
		for (int i = 0; i < BULLET_NUMS; i++) {
			Bullet bullet = BulletFactory.createBullet(this);
			addActor(bullet);
			bulletsSet.add(bullet);
		}
	}

	private void initPlane() {
		plane = new Plane(this);
		addActor(plane);
	}

	public void notifyGameOver(Bullet bullet) {
		// Set first so other bullets' checkHit calls later in the frame do not fire again.
		isGameOver = true;
		BombAnimation bombAnimation = new BombAnimation(this);
		bombAnimation.setPosition(plane.getX()+plane.getOriginX()-bombAnimation.getOriginX(), plane.getY()+plane.getOriginY()-bombAnimation.getOriginY());
		addActor(bombAnimation);
		plane.remove();
		bullet.remove();
	}

	public void notifyAnimationFinished() {
		// The guard keeps the game-over component from being added twice.
		if (gameOverComponent == null) {
			gameOverComponent = new GameOverComponent(this, timer.getTime());
			getStage().addActor(gameOverComponent);
		}
	}

	public boolean isGameOver() {
		return isGameOver;
	}

	public Timer getTimer() {
		return timer;
	}
	
}
