/*
 * JUnit checks of the library's loader, screens, recommendations and localized text against the
 * assets, on GdxTestSupport's headless setup. Each test gets a fresh Game, and two mock screens
 * stand for the targets a screen may switch to, so a test only compares game.getScreen() with
 * them. Screens are driven through the input processor they install, and links are checked on the
 * mocked net.
 */
package com.alromex.common.ui.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.alromex.common.GdxTestSupport;
import com.alromex.common.Global;
import com.alromex.common.entity.RecommendBean;
import com.alromex.common.graphics.TextureEx;
import com.alromex.common.ui.actor.LocalizableScaleTextButton;
import com.alromex.common.ui.actor.LocalizableTextLabel;
import com.alromex.common.ui.actor.LocalizeTextImageButton;
import com.alromex.common.ui.actor.TextLabel;
import com.alromex.common.ui.group.NumberGroup;
import com.alromex.common.utils.GameHolder;
import com.alromex.common.utils.GdxUtil;
import com.alromex.common.utils.LocalizableReader;
import com.alromex.common.utils.RecommendUtil;
import com.alromex.common.utils.ResourceLoader;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * The library's resources, screens, recommendations and localized text on the shipped assets.
 */
public class LibraryScreensTest extends GdxTestSupport {
	Game game;
	Screen more = mock(Screen.class);
	Screen back = mock(Screen.class);

	/**
	 * A new Game for each test, registered with GameHolder so screens switch this one.
	 */
	@Before
	public void startGame() {
		game = new Game() {
			@Override
			public void create() {
			}
		};
		GameHolder.set(game);
	}

	@Test
	public void resourceLoaderLoadsTheTestModeListsAndHandsThemOutByName() {
		ResourceLoader loader = ResourceLoader.getInstance();
		// Queues the test-mode lists; finishLoading blocks until all of them are loaded.
		loader.load();
		loader.getManager().finishLoading();
		assertTrue(loader.getManager().isLoaded("image/bg.png", Texture.class));
		assertTrue(loader.getManager().isLoaded("sound/sound.ogg", Sound.class));
		assertTrue(loader.getManager().isLoaded("fnt/timer.fnt", BitmapFont.class));
		// getResource takes the bare name, without folder or extension, and returns the manager's
		// own object.
		assertSame(loader.getManager().get("image/bg.png", Texture.class), loader.getResource("bg", Texture.class));
		assertSame(loader.getManager().get("fnt/title.fnt", BitmapFont.class), GdxUtil.getBitmapFont("title"));
		Preferences preferences = loader.getResource("gameData", Preferences.class);
		// Preferences come back as the same instance on every lookup; an unknown name gives null.
		assertSame(preferences, loader.getResource("gameData", Preferences.class));
		assertNull(loader.getResource("nothing", Texture.class));

		// After unload the manager no longer holds bg, yet getResource still returns a 720-wide bg
		// and a sound.
		loader.unload();
		assertFalse(loader.getManager().isLoaded("image/bg.png"));
		assertEquals(720, loader.getResource("bg", Texture.class).getWidth());
		assertNotNull(loader.getResource("sound", Sound.class));
	}

	@Test
	public void gdxUtilBuildsImagesButtonsRegionsAndNumbersFromNames() {
		assertEquals(1280, GdxUtil.newImage("bg").getHeight(), 0);
		ImageButton button = GdxUtil.newImageButton("play", "playPressed");
		assertEquals(240, button.getWidth(), 0);
		// The strip is cut into four columns; the fourth starts at 300, so each cell is 100 wide.
		TextureRegion[][] frames = GdxUtil.findRegions("explosion", 4, 1);
		assertEquals(4, frames[0].length);
		assertEquals(300, frames[0][3].getRegionX());
		NumberGroup number = new IngBaseScreen().newNumberGroup("explosion");
		// 907 gives three digit images, the third at 2 x 40 = 80.
		number.setNumber(907);
		assertEquals(3, number.getChildren().size);
		assertEquals(80, number.getChildren().get(2).getX(), 0);
	}

	@Test
	public void outsideTestModeOnlyTheBinImagesAreQueuedThroughTextureExLoader() {
		// Writes plain PNG bytes as a local .bin file, the form that the non-test lists load
		// through TextureExLoader.
		Gdx.files.local("image/probe.bin").writeBytes(Gdx.files.internal("image/plane.png").readBytes(), false);
		try {
			Global.IS_TEST = false;
			// Releasing the singleton makes getInstance build a new loader under the changed mode.
			ResourceLoader.releaseInstance();
			ResourceLoader loader = ResourceLoader.getInstance();
			loader.load();
			loader.getManager().finishLoading();
			// The probe loads as an 80-wide TextureEx, the plane image's width, while the PNG bg
			// is not loaded.
			assertEquals(80, loader.getResource("probe", TextureEx.class).getWidth());
			assertNull(loader.getResource("bg", Texture.class));
		} finally {
			// Restores test mode and drops this loader so later tests get a test-mode one, then
			// removes the probe file.
			Global.IS_TEST = true;
			ResourceLoader.releaseInstance();
			Gdx.files.local("image/probe.bin").delete();
		}
	}

	@Test
	public void loadingScreenShowsTheLogoThenSetsTheNextScreenAndBackQuits() {
		LoadingScreen loading = new LoadingScreen(more);
		game.setScreen(loading);
		assertEquals(720, ((Image) loading.stage.getActors().first()).getWidth(), 0);
		int before = exits;
		Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
		assertEquals(before + 1, exits);
		// Renders up to 1000 frames until the screen hands over; by then plane.png must be loaded.
		for (int i = 0; i < 1000 && game.getScreen() == loading; i++) {
			game.render();
		}
		assertSame(more, game.getScreen());
		assertTrue(ResourceLoader.getInstance().getManager().isLoaded("image/plane.png"));
	}

	@Test
	public void exitScreensOpenThePicturesLinkQuitGoToMoreOrBack() throws Exception {
		// The managed texture count is compared after the last screen is hidden, to show that the
		// exit screens free the textures they made.
		int textures = Texture.getNumManagedTextures();
		for (IngBaseScreen exit : new IngBaseScreen[] { new ExitScreen(more, back), new SmallExitScreen(more, back) }) {
			game.setScreen(exit);
			// The recommended picture opens a link to one of the two games that carry an ad.
			tapCentre(field(exit, "recommendImg"));
			ArgumentCaptor<String> url = ArgumentCaptor.forClass(String.class);
			verify(Gdx.net).openURI(url.capture());
			assertTrue(url.getValue().matches(".*/(star-runner|block-tower)"));
			// Clears the net mock so the next verify sees only new calls.
			forgetCalls();

			tapCentre(field(exit, "moreButton"));
			assertSame(more, game.getScreen());
			game.setScreen(exit);
			tapCentre(field(exit, "cancelButton"));
			assertSame(back, game.getScreen());
			game.setScreen(exit);
			// BACK acts like cancel.
			Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
			assertSame(back, game.getScreen());
			game.setScreen(exit);
			int before = exits;
			tapCentre(field(exit, "yesButton"));
			assertEquals(before + 1, exits);
		}
		game.setScreen(back);
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void moreGameScreensListEveryGameAndOpenItsLink() {
		IngBaseScreen[] screens = { new MoreGameScreen(back), new SmallMoreGameScreen(back) };
		for (IngBaseScreen screen : screens) {
			game.setScreen(screen);
			// The list is the first Group among the root's direct children, with one entry per
			// game.
			Group list = find(screen.getStage().getRoot(), Group.class);
			assertEquals(3, list.getChildren().size);
			// peek takes the last child, which holds the top game of the list.
			Group top = (Group) list.getChildren().peek();
			assertEquals("Star Runner", find(top, TextLabel.class).getText());
			assertTrue(find(top, TextLabel.class).getWidth() > 0);
			Texture icon = ((TextureRegionDrawable) find(top, Image.class).getDrawable()).getRegion().getTexture();
			tapCentre(top);
			verify(Gdx.net).openURI("https://www.example.com/games/star-runner");
			forgetCalls();
			Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
			assertSame(back, game.getScreen());
			// A handle of 0 after leaving shows that the icon texture was disposed with the
			// screen.
			assertEquals(0, icon.getTextureObjectHandle());
		}
	}

	@Test
	public void recommendationsSortNumericallyKeepTheAdsAndPickByWeight() {
		List<RecommendBean> list = RecommendUtil.getRecommendList();
		assertEquals(3, list.size());
		assertEquals("Block Tower", list.get(1).getGameName());
		assertEquals("Fish Pond", list.get(2).getGameName());
		assertEquals("starIcon", list.get(0).getIconName());
		assertEquals(3, list.get(0).getPercent());
		assertEquals("Stack the blocks high", list.get(1).getDescription());
		// Only two of the three games carry an ad.
		assertEquals(2, RecommendUtil.getAdList().size());

		RecommendBean noAd = RecommendUtil.toRecommendBean("Game|icon||7|text|https://www.example.com/g");
		// An empty ad field gives percent 0 even though the line holds 7.
		assertEquals(0, noAd.getPercent());
		assertEquals("https://www.example.com/g", noAd.getGooglePlayUrl());
		assertNull(RecommendUtil.toRecommendBean(" "));

		int star = 0;
		// The 4000 draws return only the two ad games; the top game, with weight 3, should win
		// about 3 in 4 of them, within 0.04.
		for (int i = 0; i < 4000; i++) {
			String name = RecommendUtil.getRandomRecommendBean().getGameName();
			assertTrue(name.equals("Star Runner") || name.equals("Block Tower"));
			star += name.equals("Star Runner") ? 1 : 0;
		}
		assertEquals(0.75, star / 4000.0, 0.04);
	}

	@Test
	public void localizedTextFollowsTheSystemLanguage() throws Exception {
		BitmapFont font = GdxUtil.getBitmapFont("title");
		// The reader's cached instance is cleared by reflection after each locale change, so
		// getInstance reads the file for the new locale.
		Field instance = LocalizableReader.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Locale locale = Locale.getDefault();
		try {
			Locale.setDefault(Locale.ENGLISH);
			instance.set(null, null);
			assertEquals("Welcome", new LocalizableTextLabel(font, "welcome").getText());
			// The localized buttons keep their text in a private label field, which field reads.
			TextLabel label = field(new LocalizeTextImageButton(GdxUtil.findDrawable("play"), GdxUtil.findDrawable("playPressed"),
					font, "welcome"), "label");
			assertEquals("Welcome", label.getText());
			label = field(new LocalizableScaleTextButton(GdxUtil.findDrawable("play"), font, "welcome"), "label");
			assertEquals("Welcome", label.getText());

			Locale.setDefault(Locale.CHINA);
			instance.set(null, null);
			assertEquals("\u6b22\u8fce", LocalizableReader.getInstance().getValue("welcome"));
			// The French locale resolves to the English file.
			Locale.setDefault(Locale.FRENCH);
			instance.set(null, null);
			assertEquals("localizable/localizable_en.properties", LocalizableReader.getInstance().getLocalizableFilePath());
		} finally {
			// Restores the locale and clears the cache, so later tests build a reader for that
			// locale.
			Locale.setDefault(locale);
			instance.set(null, null);
		}
	}
}
