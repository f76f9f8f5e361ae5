/*
 * Base class for the library's JUnit tests. startGdx runs once per test class and fills libGDX's
 * static Gdx fields with a headless app and mocks. forgetCalls clears the shared mocks before each
 * test. tap and tapCentre send touches to whatever processor the screen under test installed, find
 * picks a child by type, and field reads private state by reflection.
 */
package com.alromex.common;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.stubbing.Answer;

/**
 * libGDX's headless backend with a mocked GL20, a fixed frame time, a mocked sound and net, an input
 * that keeps the screen's processor, and an exit that is only counted. Tests run with the assets folder as their working directory.
 */
public abstract class GdxTestSupport {
	protected static final float FRAME = 1 / 60f;
	protected static int exits;
	protected static Sound sound;

	@BeforeClass
	public static void startGdx() {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate stops the headless loop from calling render on its own, so tests drive
		// every frame themselves.
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {
		}, config) {
			// exit only increments a counter, so a test checks a quit path by comparing exits
			// before and after.
			@Override
			public void exit() {
				exits++;
			}

			// Returns Gdx.graphics, so the app reports the mock set below rather than its own
			// headless graphics.
			@Override
			public Graphics getGraphics() {
				return Gdx.graphics;
			}
		};
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		// Writes 1 into the IntBuffer argument, so shader compile and program link status checks
		// read as success.
		Answer<Void> ok = inv -> {
			inv.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getDeltaTime()).thenReturn(FRAME);
		when(graphics.getWidth()).thenReturn(720);
		when(graphics.getHeight()).thenReturn(1280);
		Gdx.graphics = graphics;
		sound = mock(Sound.class);
		Gdx.audio = mock(Audio.class);
		// newSound always returns the one shared mock, so calls on any sound land on it.
		when(Gdx.audio.newSound(any())).thenReturn(sound);
		Gdx.net = mock(Net.class);
		// Keeps the processor a screen installs, so tap and key presses in tests reach that
		// screen.
		Gdx.input = new MockInput() {
			InputProcessor processor;

			@Override
			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			@Override
			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
		Global.IS_TEST = true;
	}

	@Before
	public void forgetCalls() {
		// Clears calls recorded on the shared mocks, so verify in each test sees only that test's
		// calls.
		clearInvocations(sound, Gdx.net);
	}

	/** A tap at a stage point, through the input processor that the screen set (stage 720x1280). */
	protected static void tap(float x, float y) {
		// Converts y from stage space (origin at the bottom) to screen space (origin at the top):
		// y 100 becomes 1180.
		int screenY = (int) (1280 - y);
		Gdx.input.getInputProcessor().touchDown((int) x, screenY, 0, 0);
		Gdx.input.getInputProcessor().touchUp((int) x, screenY, 0, 0);
	}

	protected static void tapCentre(Actor actor) {
		// Converts the actor's local centre to stage coordinates: with its parents at the origin,
		// a 40x20 actor at (100, 200) gives (120, 210).
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		tap(p.x, p.y);
	}

	/**
	 * Returns the first direct child of the given type, without searching deeper, or null if there
	 * is none.
	 */
	@SuppressWarnings("unchecked")
	protected static <T> T find(Group group, Class<T> type) {
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) {
				return (T) actor;
			}
		}
		return null;
	}

	/**
	 * Reads a field by name, walking up the superclasses until one declares it; passing a Class
	 * reads a static field, because the receiver is then null.
	 */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) throws Exception {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		while (true) {
			try {
				Field f = type.getDeclaredField(name);
				f.setAccessible(true);
				return (T) f.get(owner instanceof Class ? null : owner);
			} catch (NoSuchFieldException e) {
				type = type.getSuperclass();
			}
		}
	}
}
