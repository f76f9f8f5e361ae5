/*
 * Runs a small Box2D world that makes scene2d actors fall. drop() gives an actor a dynamic body
 * with a starting velocity. Each frame, draw() steps the world, copies body positions back onto
 * the actors and then removes any drop whose actor has sunk below its destination Y. The class is
 * a lazily built singleton that owns the world, the debug renderer and the list of active drops;
 * dispose() clears the singleton so the next getInstance() builds a fresh world.
 */
package com.alromex.common.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.List;

public class Box2dHelper {

	private static Box2dHelper instance;

	/**
	 * Pixels per physics unit: an actor at (200, 400) gets a body at (5, 10), and a body at (5, 9)
	 * puts the actor back at (200, 360).
	 */
	public static float WORLD_ACTOR_RATE = 40f;

	private List<DropModel> dropList = new ArrayList<DropModel>();

	/**
	 * The debug view spans 48 by 32 world units, which is 1920 by 1280 actor pixels at the 40:1
	 * rate.
	 */
	private OrthographicCamera camera = new OrthographicCamera(48, 32);
	private Box2DDebugRenderer renderer;
	private World world;

	private Box2dHelper() {
		camera.position.set(0, 15, 0);
		// 測試用渲染器
		renderer = new Box2DDebugRenderer();
		// Strong downward gravity of 40 units per second squared, which is 1600 actor pixels per
		// second squared.
		Vector2 gravity = new Vector2(0, -40);
		boolean doSleep = true;
		world = new World(gravity, doSleep);
	}

	/**
	 * Synchronized so that two threads calling this at the same time cannot each build a separate
	 * World.
	 */
	public synchronized static Box2dHelper getInstance() {
		if (instance == null) {
			instance = new Box2dHelper();
		}
		return instance;
	}

	/**
	 * Call before draw(); the model must already hold its actor, since the body's start position
	 * is taken from the actor's current X and Y.
	 */
	public void drop(DropModel dropModel) {
		BodyDef bd = new BodyDef();
		bd.position.set(dropModel.getActor().getX() / WORLD_ACTOR_RATE, dropModel.getActor().getY() / WORLD_ACTOR_RATE);
		bd.type = BodyDef.BodyType.DynamicBody;

		Body body = world.createBody(bd);

		float velocityX = dropModel.getVelocityX();
		float velocityY = dropModel.getVelocityY();
		body.setLinearVelocity(velocityX, velocityY);
		// The body is stored back on the model so draw() and checkCompleted() can find it later.
		dropModel.setBody(body);

		dropList.add(dropModel);
	}

	/**
	 * 添加刚体后，呼叫此方法，可自动绘制，并自动释放刚体
	 */
	public void draw() {
		if (null != dropList && !dropList.isEmpty()) {
			// Advances the physics by the last frame's duration, using 3 velocity and 3 position
			// iterations; nothing moves unless draw() is called every frame.
			world.step(Gdx.app.getGraphics().getDeltaTime(), 3, 3);

			camera.update();
			renderer.render(world, camera.combined);

			for (int i = 0; i < dropList.size(); i++) {
				DropModel model = dropList.get(i);
				Actor actor = model.getActor();
				Body body = model.getBody();
				actor.setPosition(body.getPosition().x * WORLD_ACTOR_RATE,
						body.getPosition().y * WORLD_ACTOR_RATE);
				// 旋转
				if (model.getRotate() != 0) {
					actor.setOriginX(actor.getWidth() / 2);
					actor.setOriginY(actor.getHeight() / 2);
					actor.addAction(Actions.rotateBy(model.getRotate()));
				}
			}
		}
		// Runs even when the list is empty, so drops always end up cleared during draw().
		checkCompleted();
	}

	private void checkCompleted() {
		for (int i = 0; i < dropList.size(); i++) {
			DropModel model = dropList.get(i);
			Actor actor = model.getActor();
			Body body = model.getBody();
			float dY = model.getDestinationY();
			// Compares in actor pixels: with destinationY 0, a drop ends on the first frame its
			// actor's Y goes below 0.
			if (actor.getY() < dY) {
				//回调
				if(model.getCallback() != null){
					// The callback runs before the actor is removed from its stage, so the actor
					// is still attached when the callback sees it.
					model.getCallback().callback(actor);
				}
				//清除
				world.destroyBody(body);
				actor.remove();
				dropList.remove(i);
				// Steps the index back because remove(i) shifts the next drop into slot i, which
				// would otherwise be skipped.
				i--;
			}
		}
	}

	public synchronized void dispose() {
		if (world != null) {
			world.dispose();
			world = null;
			renderer.dispose();
		}
		renderer = null;
		camera = null;
		// Clearing the singleton means getInstance() will build a new world; any drops still
		// listed are not carried over.
		instance = null;
	}

	/**
	 * 掉落模型
	 */
	public static class DropModel {
		/**
		 * Position and rotation are written to this actor every frame by draw().
		 */
		Actor actor;
		float velocityX;
		float velocityY;
		/**
		 * A Y in actor pixels; once the actor falls below it, the drop is finished.
		 */
		float destinationY;
		/**
		 * Degrees queued as a rotateBy action on each frame; 0 turns rotation off.
		 */
		float rotate;
		Body body;
		DropCallback callback;

		public Actor getActor() {
			return actor;
		}

		public void setActor(Actor actor) {
			this.actor = actor;
		}

		public float getVelocityX() {
			return velocityX;
		}

		public void setVelocityX(float velocityX) {
			this.velocityX = velocityX;
		}

		public float getVelocityY() {
			return velocityY;
		}

		public void setVelocityY(float velocityY) {
			this.velocityY = velocityY;
		}

		public float getDestinationY() {
			return destinationY;
		}

		public void setDestinationY(float destinationY) {
			this.destinationY = destinationY;
		}

		public float getRotate() {
			return rotate;
		}

		public void setRotate(float rotate) {
			this.rotate = rotate;
		}

		public Body getBody() {
			return body;
		}

		public void setBody(Body body) {
			this.body = body;
		}

		public DropCallback getCallback() {
			return callback;
		}

		public void setCallback(DropCallback callback) {
			this.callback = callback;
		}
	}
	
	/**
	 * 回调
	 */
	public static interface DropCallback {
		void callback(Object actor);
	}
}
