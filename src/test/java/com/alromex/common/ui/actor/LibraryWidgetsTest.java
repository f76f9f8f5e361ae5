/*
 * JUnit checks of the library widgets, builders and helpers, run on GdxTestSupport's headless
 * setup with English as the default locale. Each test builds its objects directly, drives them
 * through act, draw, touch calls or the XML builders, then checks positions, sizes, texts and
 * calls. Time comes only from the deltas passed in, except in the swipe test, which sleeps between
 * touch down and up. The preferences test switches Global.IS_TEST off and restores it.
 */
package com.alromex.common.ui.actor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Base64Coder;
import com.alromex.common.GdxTestSupport;
import com.alromex.common.Global;
import com.alromex.common.ui.group.NumberGroup;
import com.alromex.common.ui.group.PagePointerGroup;
import com.alromex.common.ui.listen.SlideInputAdapter;
import com.alromex.common.uiediter.ActionBuilder;
import com.alromex.common.uiediter.ActionFactory;
import com.alromex.common.uiediter.UIBuilder;
import com.alromex.common.uiediter.UIFactory;
import com.alromex.common.utils.Box2dHelper;
import com.alromex.common.utils.GdxUtil;
import com.alromex.common.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * XML-built UI and actions, saved values, widgets, paging and falling actors.
 */
public class LibraryWidgetsTest extends GdxTestSupport {

	/**
	 * Runs once before the class, so localized labels built from XML read the English text.
	 */
	@BeforeClass
	public static void english() {
		Locale.setDefault(Locale.ENGLISH);
	}

	/**
	 * Writes the text to a temporary file that is deleted when the JVM exits, and returns its
	 * absolute path for the loaders that take a file path.
	 */
	private static String file(String text) {
		FileHandle file = FileHandle.tempFile("uixml");
		file.writeString(text, false);
		file.file().deleteOnExit();
		return file.file().getAbsolutePath();
	}

	@Test
	public void uiFromXmlBuildsTheTreeAndCentresWhatHasNoPlace() {
		Group root = UIBuilder.buildByXml("<Group id='root' w='720' h='1280'><Image id='plane' img='plane'/>"
				+ "<Group id='panel' x='10' y='20' w='400' h='300' visible='false'>"
				+ "<ImageButton id='ok' up='play' down='playPressed' x='5' y='6'/>"
				+ "<TextLabel id='label' font='title' text='Hi' y='7'/>"
				+ "<LocalizableTextLabel id='hello' font='title' key='welcome' x='0' y='0'/></Group><Unknown/></Group>");
		assertEquals("root", root.getName());
		// The Unknown element builds nothing, so root holds only plane and panel.
		assertEquals(2, root.getChildren().size);
		Actor plane = root.findActor("plane");
		// plane has no x or y, so it is centred: an 80-wide image in the 720-wide root lands at
		// (720 - 80) / 2 = 320, and at y 600 by the same rule.
		assertEquals(320, plane.getX(), 0);
		assertEquals(600, plane.getY(), 0);
		Group panel = root.findActor("panel");
		assertFalse(panel.isVisible());
		assertEquals(400, panel.getWidth(), 0);
		assertEquals(20, panel.getY(), 0);
		ImageButton ok = root.findActor("ok");
		assertEquals(5, ok.getX(), 0);
		TextLabel label = root.findActor("label");
		assertEquals("Hi", label.getText());
		// label gives only y, so x is centred in the 400-wide panel; a 40-wide text would sit at
		// 180.
		assertEquals((400 - label.getWidth()) / 2, label.getX(), 0.01f);
		assertEquals(7, label.getY(), 0);
		assertEquals("Welcome", ((TextLabel) root.findActor("hello")).getText());

		// A second document whose root is a plain container; buildByAssetsFile reads it from a
		// path, and UIFactory.load keeps its entries by id.
		String path = file("<ui><Image id='a' img='bullet' x='1' y='2'/><Group id='b'><Image img='plane'/></Group></ui>");
		assertEquals(1, UIBuilder.buildByAssetsFile(path).findActor("a").getX(), 0);
		UIFactory.load(path);
		Image a = UIFactory.getActor("a", Image.class);
		assertEquals(2, a.getY(), 0);
		// getActor builds a fresh actor for each call instead of handing out one shared instance.
		assertNotSame(a, UIFactory.getActor("a"));
		assertEquals(1, ((Group) UIFactory.getActor("b")).getChildren().size);
		assertNull(UIFactory.getActor("none"));
	}

	@Test
	public void actionsFromXmlMoveScaleTurnFadeAndRepeat() {
		// Three actions in document order: a sequence of moves; a parallel scale, turn and fade;
		// and a sequence that waits before it scales and turns.
		List<Action> actions = ActionBuilder.buildByXml("<actions>"
				+ "<a type='sequence'><a type='moveTo' x='100' y='50' duration='1'/><a type='moveBy' x='10' y='-10' duration='0.5'/></a>"
				+ "<a type='parallel'><a type='scaleTo' scaleX='2' scaleY='3' duration='1'/>"
				+ "<a type='rotateTo' rotation='90' duration='1'/><a type='alpha' alpha='0.5' duration='1'/></a>"
				+ "<a type='sequence'><a type='delay' duration='1'/><a type='scaleBy' scaleX='1' scaleY='1' duration='0.5'/>"
				+ "<a type='rotateBy' rotation='45' duration='0.5'/></a></actions>");
		Actor actor = new Actor();
		actor.addAction(actions.get(0));
		actor.act(1);
		actor.act(0.5f);
		// moveTo ends after the first second at (100, 50), and moveBy after the next half second
		// at (110, 40).
		assertEquals(110, actor.getX(), 0.01f);
		assertEquals(40, actor.getY(), 0.01f);
		actor.addAction(actions.get(1));
		actor.act(1);
		assertEquals(3, actor.getScaleY(), 0.01f);
		assertEquals(90, actor.getRotation(), 0.01f);
		assertEquals(0.5f, actor.getColor().a, 0.01f);
		actor.addAction(actions.get(2));
		// 0.9 s leaves the 1 s delay unfinished, so scaleX is still the 2 set by scaleTo.
		actor.act(0.9f);
		assertEquals(2, actor.getScaleX(), 0.01f);
		// A sequence passes no leftover time to the next child, so each 0.5 s step ends one child:
		// the delay, then scaleBy (2 + 1 = 3), then rotateBy (90 + 45 = 135).
		for (int i = 0; i < 3; i++) {
			actor.act(0.5f);
		}
		assertEquals(3, actor.getScaleX(), 0.01f);
		assertEquals(135, actor.getRotation(), 0.01f);

		ActionFactory.load(file("<actions><a id='spin' type='repeat' repeatTimes='3'>"
				+ "<a type='rotateBy' rotation='30' duration='0.1'/></a></actions>"));
		Action spin = ActionFactory.getAction("spin");
		assertNotSame(spin, ActionFactory.getAction("spin"));
		assertNull(ActionFactory.getAction("none"));
		Actor spinner = new Actor();
		spinner.addAction(spin);
		// Six 0.1 s steps give the three 30-degree turns room to finish; 90 = 3 x 30 shows the
		// repeat stops after the third.
		for (int i = 0; i < 6; i++) {
			spinner.act(0.1f);
		}
		assertEquals(90, spinner.getRotation(), 0.01f);
	}

	@Test
	public void savedValuesAreBase64TextOutsideTestModeAndPlainInIt() {
		Preferences preferences = Gdx.app.getPreferences("widgetsTest");
		preferences.clear();
		try {
			// Outside test mode, values are stored as the Base64 of their text; the long
			// 1234567890123 is stored as the Base64 of "1234567890123".
			Global.IS_TEST = false;
			PreferencesUtil.putLong(preferences, "long", 1234567890123L);
			PreferencesUtil.putInteger(preferences, "int", -42);
			PreferencesUtil.putBoolean(preferences, "bool", true);
			PreferencesUtil.putFloat(preferences, "float", 1.5f);
			PreferencesUtil.putString(preferences, "text", "best run");
			assertEquals(Base64Coder.encodeString("1234567890123"), preferences.getString("long"));
			assertEquals(1234567890123L, (long) PreferencesUtil.getLong(preferences, "long", 0));
			assertEquals(-42, PreferencesUtil.getInteger(preferences, "int", 0));
			assertTrue(PreferencesUtil.getBoolean(preferences, "bool", false));
			assertEquals(1.5f, PreferencesUtil.getFloat(preferences, "float", 0), 0);
			assertEquals("best run", PreferencesUtil.getString(preferences, "text", null));
			assertEquals(7, (long) PreferencesUtil.getLong(preferences, "missing", 7));
			assertEquals(8, PreferencesUtil.getInteger(preferences, "missing", 8));
		} finally {
			// Restored in finally because IS_TEST is static and the other tests expect test mode.
			Global.IS_TEST = true;
		}
		// In test mode the int is stored as a plain int, which the Preferences API reads directly.
		PreferencesUtil.putInteger(preferences, "plain", 5);
		assertEquals(5, preferences.getInteger("plain"));
		assertEquals(5, PreferencesUtil.getInteger(preferences, "plain", 0));
	}

	@Test
	public void textLabelsDrawTheirTextAndTakeItsSize() {
		// A spy on the real font, so the draw calls the labels make can be verified.
		BitmapFont font = spy(GdxUtil.getBitmapFont("title"));
		TextLabel label = new TextLabel(font, "Hi");
		GlyphLayout layout = new GlyphLayout(font, "Hi");
		assertEquals(layout.width, label.getWidth(), 0.01f);
		assertEquals(layout.height, label.getHeight(), 0.01f);
		MultiTextLabel multi = new MultiTextLabel(font, "ab\ncde");
		assertEquals(2, multi.getTextLineCount());
		// A multi-line label is expected to be as wide as its longest line's character count times
		// the average glyph width: if "abcde" is 50 wide, three characters give 30.
		assertEquals(3 * new GlyphLayout(font, "abcde").width / 5, multi.getWidth(), 0.01f);
		assertEquals(0, new MultiTextLabel(font, "").getWidth(), 0);
		// Height is one line height per line, here twice the height of "Hi".
		assertEquals(2 * layout.height, multi.getHeight(), 0.01f);
		Stage stage = new Stage();
		label.setPosition(10, 20);
		stage.addActor(label);
		stage.addActor(multi);
		stage.draw();
		// Text is drawn from its top edge, so the font receives the label's y plus its height: 20
		// + height.
		verify(font).draw(any(Batch.class), eq("Hi"), eq(10f), eq(20 + label.getHeight()));
		verify(font).draw(any(Batch.class), eq("ab\ncde"), eq(0f), eq(multi.getHeight()));
	}

	@Test
	public void buttonsGrowOrSwapTheirPictureWhilePressed() {
		BitmapFont font = GdxUtil.getBitmapFont("title");
		Stage stage = new Stage();
		ScaleButton scale = new ScaleButton(GdxUtil.findDrawable("play"));
		ScaleTextButton scaleText = new ScaleTextButton(GdxUtil.findDrawable("play"), font, "Go");
		TextImageButton swap = new TextImageButton(GdxUtil.findDrawable("play"), GdxUtil.findDrawable("playPressed"), font, "Go");
		Actor[] buttons = { scale, scaleText, swap };
		for (int i = 0; i < buttons.length; i++) {
			// The buttons sit 200 apart; each touch lands at stage point (50, i x 200 + 50), given
			// in screen terms as y = 1280 minus that.
			buttons[i].setPosition(0, i * 200);
			stage.addActor(buttons[i]);
		}
		for (int i = 0; i < buttons.length; i++) {
			stage.touchDown(50, 1280 - (i * 200 + 50), 0, 0);
			stage.act(1);
			if (buttons[i] == swap) {
				// While pressed, the swapping button shows a different 240-wide texture and keeps
				// its label as the last, topmost child.
				assertSame(swap.label, swap.getChildren().peek());
				assertEquals(240, ((TextureRegionDrawable) swap.image.getDrawable()).getRegion().getRegionWidth());
				assertNotSame(GdxUtil.findTexture("play"), ((TextureRegionDrawable) swap.image.getDrawable()).getRegion().getTexture());
			} else {
				// Scaling buttons grow to 1.2 while pressed and return to 1 after release.
				assertEquals(1.2f, buttons[i].getScaleX(), 0.001f);
			}
			stage.touchUp(50, 1280 - (i * 200 + 50), 0, 0);
			stage.act(1);
			assertEquals(1f, buttons[i].getScaleX(), 0.001f);
		}

		TextureRegion play = GdxUtil.findRegion("play");
		// Horizontal and vertical buttons cut one region into up and down halves: the 240-wide
		// region gives a down part at x 120, and the vertical split gives a 50-high down part at y
		// 50.
		ImageButton horizontal = (ImageButton) new HorizontalImageButton(play).getChildren().first();
		assertEquals(0, ((TextureRegionDrawable) horizontal.getStyle().imageUp).getRegion().getRegionX());
		assertEquals(120, ((TextureRegionDrawable) horizontal.getStyle().imageDown).getRegion().getRegionX());
		ImageButton vertical = (ImageButton) new VerticalImageButton(play).getChildren().first();
		assertEquals(0, ((TextureRegionDrawable) vertical.getStyle().imageUp).getRegion().getRegionY());
		assertEquals(50, ((TextureRegionDrawable) vertical.getStyle().imageDown).getRegion().getRegionY());
		assertEquals(50, ((TextureRegionDrawable) vertical.getStyle().imageDown).getRegion().getRegionHeight());
	}

	@Test
	public void numberAndPageGroupsShowDigitsAndTheCurrentPage() {
		TextureRegion strip = GdxUtil.findRegion("explosion");
		// Digits are 20 wide with a 5 px gap: the third digit of 4096, a 9, sits at 2 x (20 + 5) =
		// 50 and shows the strip cell at 9 x 40.
		NumberGroup number = new NumberGroup(strip, 20, 30, 5);
		number.setNumber(4096);
		assertEquals(4, number.getChildren().size);
		Image nine = (Image) number.getChildren().get(2);
		assertEquals(50, nine.getX(), 0);
		assertEquals(20, nine.getWidth(), 0);
		assertEquals(9 * 40, ((TextureRegionDrawable) nine.getDrawable()).getRegion().getRegionX());
		number.setNumber(7);
		assertEquals(1, number.getChildren().size);

		TextureRegion on = GdxUtil.findRegion("bullet");
		TextureRegion off = GdxUtil.findRegion("plane");
		PagePointerGroup pages = new PagePointerGroup(3, on, off);
		assertEquals(2 * 50 + 20, pages.getWidth(), 0);
		// Page indexes count from 0; only the pointed page's pointer gets the on region.
		pages.pointPage(2);
		for (int i = 0; i < 3; i++) {
			Image icon = (Image) pages.getChildren().get(i);
			assertSame(i == 2 ? on : off, ((TextureRegionDrawable) icon.getDrawable()).getRegion());
		}
	}

	@Test
	public void swipesSnapToTheNextOrPreviousPageAndStopAtTheEnds() throws Exception {
		final int[] pagings = { 0 };
		// Counts afterPaging calls; it runs on each release, even when the page stays the same.
		SlideInputAdapter slide = new SlideInputAdapter() {
			@Override
			protected void afterPaging() {
				pagings[0]++;
			}
		};
		slide.stage = new Stage();
		List<Group> pages = new ArrayList<Group>();
		for (int i = 0; i < 3; i++) {
			pages.add(new Group());
		}
		slide.createGroup(pages, 720, 0, 0);
		assertEquals(1440, pages.get(2).getX(), 0);
		Group row = pages.get(0).getParent();

		// Each row is {down x, up x, pause in ms, expected page}: a short slow drag snaps back, a
		// long slow drag and a fast one page forward, the last page stays put, and a fast swipe to
		// the right goes back one page.
		int[][] swipes = { { 400, 300, 300, 0 }, { 700, 100, 700, 1 }, { 600, 100, 0, 2 }, { 600, 100, 0, 2 },
				{ 100, 600, 0, 1 } };
		for (int[] swipe : swipes) {
			slide.touchDown(swipe[0], 640, 0, 0);
			slide.touchDragged((swipe[0] + swipe[1]) / 2, 640, 0);
			slide.touchDragged(swipe[1], 640, 0);
			// The pause stretches the time between touch down and touch up, which is the swipe's
			// duration.
			Thread.sleep(swipe[2]);
			slide.touchUp(swipe[1], 640, 0, 0);
			// A quarter second lets the snap animation finish, so the row's x equals -720 x page.
			slide.stage.act(0.25f);
			assertEquals(swipe[3], slide.getCurrGrade());
			assertEquals(-720 * swipe[3], row.getX(), 0.01f);
		}
		assertEquals(swipes.length, pagings[0]);

		// A touch that went down during a snap neither drags nor pages once the snap has ended.
		slide.touchDown(600, 640, 0, 0);
		slide.touchUp(100, 640, 0, 0);
		// The down at 600 and up at 100, with no drag between, paged from 1 to 2; this down lands
		// while that snap is still running.
		slide.touchDown(400, 640, 0, 0);
		slide.stage.act(0.25f);
		slide.touchDragged(390, 640, 0);
		assertEquals(-1440, row.getX(), 0.01f);
		slide.touchUp(390, 640, 0, 0);
		slide.stage.act(0.25f);
		assertEquals(2, slide.getCurrGrade());
		assertEquals(swipes.length + 1, pagings[0]);
	}

	@Test
	public void dropFallsSpinsThenCallsBackAndIsRemoved() {
		Group parent = new Group();
		Actor actor = new Actor();
		actor.setBounds(200, 400, 10, 10);
		parent.addActor(actor);
		final Object[] landed = { null };
		Box2dHelper.DropModel model = new Box2dHelper.DropModel();
		model.setActor(actor);
		model.setVelocityX(2);
		model.setDestinationY(100);
		model.setRotate(5);
		model.setCallback(new Box2dHelper.DropCallback() {
			@Override
			public void callback(Object dropped) {
				landed[0] = dropped;
			}
		});
		Box2dHelper helper = Box2dHelper.getInstance();
		helper.drop(model);
		// The body starts at 5 in world units for the actor's x of 200.
		assertEquals(5, model.getBody().getPosition().x, 0.001f);
		helper.draw();
		assertTrue(actor.getX() > 200);
		assertTrue(actor.getY() < 400);
		// rotate 5 turns the actor by 5 degrees over one second of act.
		actor.act(1);
		assertEquals(5, actor.getRotation(), 0.01f);
		// Allows up to 600 steps to reach y 100 and stops as soon as the callback fires.
		for (int i = 0; i < 600 && landed[0] == null; i++) {
			helper.draw();
		}
		assertSame(actor, landed[0]);
		assertNull(actor.getParent());
		// dispose drops the singleton, so getInstance then builds a new helper.
		helper.dispose();
		assertNotNull(Box2dHelper.getInstance());
		assertNotSame(helper, Box2dHelper.getInstance());
	}
}
