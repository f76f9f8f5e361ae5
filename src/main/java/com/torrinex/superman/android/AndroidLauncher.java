/*
 * Android entry activity that hosts the game inside an ad-supporting base activity and reports
 * lifecycle and events to an analytics agent. onCreate sets the global test flag and registers a
 * full-screen ad. It then wraps the game view in a layout with a bottom-centred banner and shows
 * that layout.
 */
package com.torrinex.superman.android;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.alromex.ads.libgdx.GoogleAds;
import com.alromex.common.Global;
import com.alromex.common.interfaces.IUmengCommon;
import com.umeng.analytics.MobclickAgent;
import com.torrinex.superman.SupermanGame;

public class AndroidLauncher extends GoogleAds implements IUmengCommon{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		
		// TODO 简单逻辑写死
		Global.IS_TEST = true;
		
		addFullScreenAds("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", false, "");
								
		View gameView = initializeForView(new SupermanGame(), config);
		RelativeLayout layout = addBannerAds(gameView, "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY", true, RelativeLayout.CENTER_IN_PARENT, RelativeLayout.ALIGN_PARENT_BOTTOM);
		setContentView(layout);
	}

	
	
	@Override
	protected void onPause() {
		super.onPause();
		// The agent is told after the base pause has run.
		MobclickAgent.onPause(this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	
	@Override
	public void exit() {
		// The agent is told before the base exit runs.
		MobclickAgent.onKillProcess(this);
		super.exit();
	}



	@Override
	public void onEvent(String... event) {
		// Only the first event name is sent, and calling with no arguments throws
		// ArrayIndexOutOfBoundsException.
		MobclickAgent.onEvent(this, event[0]);
		
	}
	
}
