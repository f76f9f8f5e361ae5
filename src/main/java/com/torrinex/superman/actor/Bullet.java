/*
 * Drives one bullet that starts just off the stage edge picked by its EntityEnum and flies to a
 * random point on another edge. It then loops: each finished move wraps it to the opposite side
 * and aims a new straight move through the plane's current position to where that line leaves the
 * stage. Speed is fixed, so duration follows from length. Each frame it tests for overlap with the
 * plane before moving.
 */
package com.torrinex.superman.actor;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.alromex.common.Global;
import com.alromex.common.utils.GdxUtil;
import com.torrinex.superman.entity.Position;
import com.torrinex.superman.entity.entityEnum.EntityEnum;
import com.torrinex.superman.util.ResMgr;

import java.util.ArrayList;
import java.util.List;

public class Bullet extends Actor {
	private static final int MOVE_SPEED = 300;
	TextureRegion region = GdxUtil.findRegion("bullet");
	GameContainer container;
	EntityEnum entityEnum;
	Plane plane;

	public Bullet(GameContainer container, EntityEnum entityEnum) {
		super();
		this.container = container;
		this.entityEnum = entityEnum;
		// The container's plane must already exist, since aiming and hit tests read it.
		this.plane = this.container.plane;
		setSize(region.getRegionWidth(), region.getRegionHeight());
		// Origin is set before placing because edge positions are offset by it so the bullet
		// starts fully off-stage.
		setOrigin(getWidth() / 2, getHeight() / 2);
		// Each getPosition call draws its own random values; X comes from the first call and Y
		// from the second.
		setPosition(getPosition(this.entityEnum).getX(), getPosition(this.entityEnum).getY());
		fillActions(getAction(initMoveToPosition()));
	}

	private void fillActions(Action action) {
		// The run step queues the next move only after this one ends, giving an endless chain
		// until the actor's actions stop.
		addAction(new SequenceAction(action, Actions.run(new Runnable() {
			@Override
			public void run() {
				fillActions(refreshAction());
			}
		})));
	}

	private Position initMoveToPosition() {

		List<EntityEnum> entityEnumList = new ArrayList<EntityEnum>();
		for (EntityEnum entityEnum : EntityEnum.values()) {
			if (entityEnum != this.entityEnum) {
				entityEnumList.add(entityEnum);
			}
		}
		// Uniform pick among the enum values other than the spawn edge, so the first flight always
		// ends on a different side.
		int val = MathUtils.random(0, entityEnumList.size() - 1);
		return getPosition(entityEnumList.get(val));
	}

	private Position getPosition(EntityEnum entityEnum) {
		Position position = new Position();
		// one is the left edge, two the bottom, three the right and four the top; the free
		// coordinate is random along that edge, widened by the origin.
		if (entityEnum == EntityEnum.one) {
			position.setX(-getOriginX());
			position.setY(MathUtils.random(-getOriginY(), Global.STAGE_HEIGHT + getOriginY()));
		} else if (entityEnum == EntityEnum.two) {
			position.setX(MathUtils.random(-getOriginX(), Global.STAGE_WIDTH + getOriginX()));
			position.setY(-getOriginY());
		} else if (entityEnum == EntityEnum.three) {
			position.setX(Global.STAGE_WIDTH + getOriginX());
			position.setY(MathUtils.random(-getOriginY(), Global.STAGE_HEIGHT + getOriginY()));
		} else if (entityEnum == EntityEnum.four) {
			position.setX(MathUtils.random(-getOriginX(), Global.STAGE_WIDTH + getOriginX()));
			position.setY(Global.STAGE_HEIGHT + getOriginY());
		}
		return position;
	}

	private Position getPosition() {
		Position position = new Position();
		// Exact equality selects the vertical case, so k is never computed with a zero divisor;
		// the horizontal case below keeps k from being zero.
		if (getX() == plane.getX()) {
			position.setX(getX());
			if (getY() == 0) {
				position.setY(Global.STAGE_HEIGHT);
			} else {
				position.setY(0);
			}
		} else if (getY() == plane.getY()) {
			position.setY(getY());
			if (getX() == 0) {
				position.setX(Global.STAGE_WIDTH);
			} else {
				position.setX(0);
			}
		} else {
			// Line through bullet and plane as y = k*x + c; the target is where the ray from
			// bullet through plane exits. E.g. on a 480x800 stage, bullet (0,100) and plane
			// (100,200) give k=1, c=100, right-edge y=580, target (480,580).
			float k = (getY() - plane.getY()) / (getX() - plane.getX());
			float c = getY() - getX() * k;
			if (k > 0) {
				if (getX() < plane.getX()) {
					float y = Global.STAGE_WIDTH * k + c;
					if (y <= Global.STAGE_HEIGHT) {
						position.setX(Global.STAGE_WIDTH);
						position.setY(y);
					} else {
						position.setX((Global.STAGE_HEIGHT - c) / k);
						position.setY(Global.STAGE_HEIGHT);
					}
				} else {
					if (c >= 0) {
						position.setX(0);
						position.setY(c);
					} else {
						position.setX(-c / k);
						position.setY(0);
					}
				}
			} else {
				if (getX() < plane.getX()) {
					float y = Global.STAGE_WIDTH * k + c;
					if (y > 0) {
						position.setX(Global.STAGE_WIDTH);
						position.setY(y);
					} else {
						position.setX(-c / k);
						position.setY(0);
					}
				} else {
					if (c <= Global.STAGE_HEIGHT) {
						position.setX(0);
						position.setY(c);
					} else {
						position.setX((Global.STAGE_HEIGHT - c) / k);
						position.setY(Global.STAGE_HEIGHT);
					}
				}
			}
		}
		return position;
	}

	private MoveToAction getAction(Position position) {
		MoveToAction moveToAction = new MoveToAction();
		// Distance over MOVE_SPEED pixels per second, e.g. a 600 px flight lasts 2 s.
		moveToAction.setDuration(getDuration(position));
		moveToAction.setPosition(position.getX(), position.getY());
		return moveToAction;
	}

	private float getDuration(Position position) {
		return (float) (Math.sqrt(((getX() - position.getX()) * (getX() - position.getX())
				+ (getY() - position.getY()) * (getY() - position.getY()))) / MOVE_SPEED);
	}

	@Override
	public void act(float delta) {
		// Testing before super.act uses the position from before this frame's move.
		checkHit();
		super.act(delta);
	}

	private MoveToAction refreshAction() {
		// Wraps to just beyond the opposite edge before aiming again; x is checked first, so a
		// corner exit wraps horizontally only.
		if (getX() <= 0) {
			setX(Global.STAGE_WIDTH + getOriginX());
		} else if (getX() >= Global.STAGE_WIDTH) {
			setX(-getOriginX());
		} else if (getY() <= 0) {
			setY(Global.STAGE_HEIGHT + getOriginY());
		} else if (getY() >= Global.STAGE_HEIGHT) {
			setY(-getOriginY());
		}
		return getAction(getPosition());
	}

	private void checkHit() {
		float distance_X = (getX() + getOriginX() - plane.getX() - plane.getOriginX());
		float distance_Y = (getY() + getOriginY() - plane.getY() - plane.getOriginY());
		double distance = Math.sqrt(distance_X * distance_X + distance_Y * distance_Y);
		// Circle test between centres using half widths as radii, e.g. widths 20 and 40 hit under
		// 30 px. Once the game is over, the rest of that frame's bullets no longer hit.
		if (!container.isGameOver() && distance < (getWidth() / 2) + (plane.getWidth() / 2)) {
			Sound sound = ResMgr.getSound();
			if (sound != null) {
				sound.play(0.5f);
			}
			container.notifyGameOver(this);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), 1, 1, 0);
		super.draw(batch, parentAlpha);
	}
}
