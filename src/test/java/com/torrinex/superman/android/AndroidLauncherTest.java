/*
 * Launches the Android activity under Robolectric and checks its screen layout and window flags.
 * The ad and analytics classes write log lines under the "Ads" and "MobclickAgent" tags, and the
 * test checks behaviour by reading those lines back. ShadowLog keeps every line and log() picks
 * out one tag's messages in the order they were written.
 */
package com.torrinex.superman.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.alromex.common.Global;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts AndroidLauncher as Android would, under Robolectric; the GPU is the EGL stand-in, so the
 * game view is built but never drawn.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	@Before
	public void showLog() {
		// Echoes the captured log lines to standard output as well.
		ShadowLog.stream = System.out;
	}

	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startsWithBannerOverTheGameAFullScreenAdAndAnalytics() {
		// setup() runs create, start and resume, so the checks below see the activity in its
		// resumed state.
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		AndroidLauncher activity = controller.get();

		assertTrue(Global.IS_TEST);
		// The first child of the content view is the layout the activity installed.
		RelativeLayout layout = (RelativeLayout) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Children draw in order, so the banner, added second, sits over the game surface.
		assertEquals(2, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		assertSame(activity.adView, layout.getChildAt(1));
		int[] rules = ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(log("Ads").contains("banner loadAd"));
		// The full-screen ad is both loaded and shown during startup.
		assertTrue(log("Ads").contains("interstitial loadAd ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));
		assertTrue(log("Ads").contains("interstitial show ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"));
		// The settings file read through Gdx.files names "gameData" as the preference file.
		assertTrue(Gdx.files.internal("global.properties").readString().contains("preference.filename=gameData"));
		assertTrue(log("MobclickAgent").contains("onResume AndroidLauncher"));

		controller.pause();
		assertTrue(log("MobclickAgent").contains("onPause AndroidLauncher"));
		activity.onEvent("level", "ignored");
		// Only the event name is logged. The second argument does not appear.
		assertTrue(log("MobclickAgent").contains("onEvent level"));

		assertFalse(activity.isFinishing());
		activity.exit();
		// Idling the main looper runs any tasks exit posted, so the checks below see their
		// effects.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(log("MobclickAgent").contains("onKillProcess AndroidLauncher"));
		assertTrue(activity.isFinishing());
	}
}
