/*
 * Runs the whole game as the launchers build it and drives it by calling render once per frame, so
 * each check sees the game's real update order. Each test gets a new game from create, and the
 * before-method reads the game screen's private container by reflection. The frames, anyBullet and
 * hit helpers all work on those two shared fields. The tests cover the 720 by 1280 layout, bullet
 * flight and wrapping, dragging, the hit and game-over sequence with best-time storage,
 * restarting, pause, resume, the back key and the timer text.
 */
package com.torrinex.superman.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.alromex.common.GdxTestSupport;
import com.alromex.common.utils.PreferencesUtil;
import com.torrinex.superman.SupermanGame;
import com.torrinex.superman.actor.animation.BombAnimation;
import com.torrinex.superman.helper.PreferencesHelper;
import com.torrinex.superman.helper.TimerHelper;
import com.torrinex.superman.util.ResMgr;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;

/**
 * The game as the launchers start it (test mode), driven frame by frame.
 */
public class SupermanGameTest extends GdxTestSupport {
	SupermanGame game;
	GameContainer container;

	@Before
	public void startGame() throws Exception {
		game = new SupermanGame();
		game.create();
		// Read once per test. After a restart the screen holds a different container, so later
		// checks must read the field again.
		container = field(game.gameScreen, "container");
	}

	/**
	 * Each render is one frame. The bullet-speed test assumes every frame advances 1/60 s.
	 */
	private void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	private Bullet anyBullet() {
		// Which bullet comes back depends on the set's iteration order. The call throws
		// NoSuchElementException if the set is empty.
		return container.bulletsSet.iterator().next();
	}

	/** Puts a bullet on the plane, lets it hit, and runs the explosion out. */
	private GameContainer hit() throws Exception {
		// The first test shows the timer follows real time, so this sleep gives the round some
		// elapsed milliseconds before the hit.
		Thread.sleep(30);
		Plane plane = container.plane;
		Bullet bullet = anyBullet();
		// Puts the bullet's origin on the plane's origin: bullet x = plane x + plane origin x −
		// bullet origin x, and the same for y.
		bullet.setPosition(plane.getX() + plane.getOriginX() - bullet.getOriginX(),
				plane.getY() + plane.getOriginY() - bullet.getOriginY());
		// One frame is enough for the collision. Callers run more frames themselves for the
		// explosion and the panel.
		frames(1);
		return container;
	}

	@Test
	public void playShowsBackgroundPlaneAndBulletsThatFlyWhileTheTimerCounts() throws Exception {
		Stage stage = game.gameScreen.getStage();
		assertEquals(720, ((Image) stage.getActors().first()).getWidth(), 0);
		Plane plane = container.plane;
		// The plane starts centred on the stage at (360, 640).
		assertEquals(360, plane.getX() + plane.getOriginX(), 0.5f);
		assertEquals(640, plane.getY() + plane.getOriginY(), 0.5f);
		assertEquals(30, container.bulletsSet.size());
		float[] x = new float[30];
		float[] y = new float[30];
		double[] leg = new double[30];
		int i = 0;
		for (Bullet bullet : container.bulletsSet) {
			// Each bullet starts just past one edge: one origin left of 0 or right of 720, or one
			// origin below 0 or above 1280.
			assertTrue(bullet.getX() == -bullet.getOriginX() || bullet.getX() == 720 + bullet.getOriginX()
					|| bullet.getY() == -bullet.getOriginY() || bullet.getY() == 1280 + bullet.getOriginY());
			// The first action in each bullet's sequence is its move toward its target. leg is
			// that move's length.
			MoveToAction move = (MoveToAction) ((SequenceAction) bullet.getActions().first()).getActions().first();
			x[i] = bullet.getX();
			y[i] = bullet.getY();
			leg[i++] = Math.hypot(move.getX() - bullet.getX(), move.getY() - bullet.getY());
		}
		// Lets at least 20 ms of real time pass, which the timer check below needs.
		Thread.sleep(20);
		frames(10);
		i = 0;
		for (Bullet bullet : container.bulletsSet) {
			// 300 px a second for 10 frames of 1/60 s, on a first leg longer than that: acting
			// twice a frame would double it.
			if (leg[i] > 60) {
				assertEquals(50, Math.hypot(bullet.getX() - x[i], bullet.getY() - y[i]), 1);
			}
			i++;
		}
		assertTrue(container.getTimer().getTime() >= 20);
		// Seconds, a dot, exactly three millisecond digits, then two apostrophes, as in
		// "12.345''".
		assertTrue(container.getTimer().getTimer().matches("\\d+\\.\\d{3}''"));
	}

	@Test
	public void dragMovesThePlaneByThePointersChangeAndKeepsItOnStage() {
		Plane plane = container.plane;
		float x = plane.getX();
		float y = plane.getY();
		InputProcessor input = Gdx.input.getInputProcessor();
		// Screen y grows downward. Dragging from 1180 to 1150 raises the plane by 30 stage units,
		// and 100 to 140 moves it right by 40.
		input.touchDown(100, 1180, 0, 0);
		input.touchDragged(130, 1160, 0);
		input.touchDragged(140, 1150, 0);
		assertEquals(x + 40, plane.getX(), 0.01f);
		assertEquals(y + 30, plane.getY(), 0.01f);
		// An oversized drag clamps the plane so its far edges sit on the stage's right and top
		// bounds.
		input.touchDragged(5000, -5000, 0);
		assertEquals(720 - plane.getWidth(), plane.getX(), 0);
		assertEquals(1280 - plane.getHeight(), plane.getY(), 0);
		input.touchDragged(-9000, 9000, 0);
		assertEquals(0, plane.getX(), 0);
		assertEquals(0, plane.getY(), 0);
	}

	@Test
	public void hitPlaysTheSoundExplodesOnThePlaneFreezesAndShowsTheTimes() throws Exception {
		Preferences preferences = ResMgr.getGameDataPreferences();
		// With no stored best, this round's time becomes the best, as the last assertion shows.
		preferences.clear();
		Plane plane = container.plane;
		Bullet bullet = anyBullet();
		// A second bullet on the plane that acts later in the same frame, when the game is over.
		Bullet second = container.bulletsSet.stream().filter(b -> b != bullet).findFirst().get();
		second.toFront();
		second.setPosition(plane.getX() + plane.getOriginX() - second.getOriginX(),
				plane.getY() + plane.getOriginY() - second.getOriginY());
		hit();
		// Mockito checks that the hit sound played at volume 0.5.
		verify(sound).play(0.5f);
		// The second bullet stays on stage, so a hit after game over does nothing.
		assertSame(container, second.getParent());
		assertTrue(container.isGameOver());
		assertNull(plane.getParent());
		assertNull(bullet.getParent());
		BombAnimation bomb = find(container, BombAnimation.class);
		// The explosion is centred where the plane's centre was.
		assertEquals(plane.getX() + plane.getOriginX(), bomb.getX() + bomb.getOriginX(), 0.01f);
		assertEquals(plane.getY() + plane.getOriginY(), bomb.getY() + bomb.getOriginY(), 0.01f);
		assertEquals(0, container.getX(), 0);

		Bullet other = anyBullet();
		float otherX = other.getX();
		long time = container.getTimer().getTime();
		frames(3);
		// The panel is not up after 3 frames. It is there by frame 10, as the later assertions
		// show.
		assertNull(container.gameOverComponent);
		frames(7);
		// Once the game is over, the remaining bullets stop moving and the timer no longer
		// advances.
		assertEquals(otherX, other.getX(), 0);
		assertEquals(time, container.getTimer().getTime());
		assertSame(game.gameScreen.getStage(), container.gameOverComponent.getStage());
		assertEquals("Best: " + TimerHelper.getTimer(time), field(container.gameOverComponent, "bestTimeStr"));
		assertEquals("Your: " + TimerHelper.getTimer(time), field(container.gameOverComponent, "yourTimeStr"));
		assertEquals(time, (long) PreferencesHelper.getBestTime());
	}

	@Test
	public void aShorterTimeKeepsTheStoredBest() throws Exception {
		Preferences preferences = ResMgr.getGameDataPreferences();
		// 99000 ms is stored under the "timer" key and formats as "99.000''". The hit comes after
		// tens of milliseconds, so that time is shorter and the stored best must stay.
		PreferencesUtil.putLong(preferences, "timer", 99000);
		hit();
		frames(10);
		assertEquals("Best: 99.000''", field(container.gameOverComponent, "bestTimeStr"));
		assertEquals(99000L, (long) PreferencesHelper.getBestTime());
	}

	@Test
	public void thePanelsButtonStartsANewRoundOnTheSameScreen() throws Exception {
		hit();
		frames(10);
		// Tapping the panel's button replaces the container, so the new one is read back from the
		// screen.
		tapCentre(find(container.gameOverComponent, ImageButton.class));
		GameContainer fresh = field(game.gameScreen, "container");
		assertSame(game.gameScreen, game.getScreen());
		assertNotSame(container, fresh);
		assertFalse(fresh.isGameOver());
		assertEquals(30, fresh.bulletsSet.size());
		assertSame(game.gameScreen.getStage(), fresh.plane.getStage());
	}

	@Test
	public void pauseFreezesResumeSkipsThePausedTimeAndBackQuits() throws Exception {
		frames(1);
		Bullet bullet = anyBullet();
		float x = bullet.getX();
		long time = container.getTimer().getTime();
		// While paused, the 5 frames must not move the bullet.
		game.pause();
		frames(5);
		assertEquals(x, bullet.getX(), 0);
		Thread.sleep(300);
		game.resume();
		frames(1);
		// The 300 ms spent paused is not counted: only the time of the frame after resume gets
		// added, which stays under 150 ms.
		assertTrue(container.getTimer().getTime() - time < 150);
		assertNotEquals(x, bullet.getX());
		int before = exits;
		// The back key must call exit once. exits counts those calls.
		Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
		assertEquals(before + 1, exits);
	}

	@Test
	public void aBulletWrapsToTheOppositeEdgeAndAimsThroughThePlane() throws Exception {
		// refreshAction is private and returns the new move. Reflection calls it directly without
		// running frames.
		Method refresh = Bullet.class.getDeclaredMethod("refreshAction");
		refresh.setAccessible(true);
		Plane plane = container.plane;
		Bullet bullet = anyBullet();
		float ox = bullet.getOriginX();
		// Each case is {start x, start y, expected x, expected y}. For example, x = −3 is past the
		// left edge, so the bullet moves to 720 + origin x and keeps y = 300.
		float[][] cases = { { -3, 300, 720 + ox, 300 }, { 725, 900, -ox, 900 }, { 100, -2, 100, 1280 + ox },
				{ 600, 1290, 600, -ox } };
		for (float[] c : cases) {
			bullet.setPosition(c[0], c[1]);
			MoveToAction move = (MoveToAction) refresh.invoke(bullet);
			assertEquals(c[2], bullet.getX(), 0.01f);
			assertEquals(c[3], bullet.getY(), 0.01f);
			float dx = move.getX() - bullet.getX();
			float dy = move.getY() - bullet.getY();
			float px = plane.getX() - bullet.getX();
			float py = plane.getY() - bullet.getY();
			// The cross product divided by the move's length is the perpendicular distance from
			// the plane's position to the bullet's line of flight. It must be within half a pixel.
			assertEquals(0, (dx * py - dy * px) / Math.hypot(dx, dy), 0.5f);
			// A positive dot product means the plane lies ahead of the bullet, not behind it.
			assertTrue(dx * px + dy * py > 0);
			// The move always ends on one of the four stage edges.
			assertTrue(Math.abs(move.getX()) < 0.5f || Math.abs(move.getX() - 720) < 0.5f
					|| Math.abs(move.getY()) < 0.5f || Math.abs(move.getY() - 1280) < 0.5f);
		}
	}

	@Test
	public void timerTextPadsTheMilliseconds() {
		// 61005 ms reads as "61.005''" and 40 ms as "0.040''": the milliseconds are padded to
		// three digits.
		assertEquals("61.005''", TimerHelper.getTimer(61005));
		assertEquals("0.040''", TimerHelper.getTimer(40));
		assertEquals("12.345''", TimerHelper.getTimer(12345));
	}
}
