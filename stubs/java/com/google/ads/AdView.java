/*
 * Stand-in for the old Google ad SDK's banner (no registry serves that SDK): an empty view of the
 * banner's size that logs its calls and fetches nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		Log.i(AdRequest.TAG, "banner " + adUnitId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(adSize.getWidth(), adSize.getHeight());
	}

	public void loadAd(AdRequest request) {
		Log.i(AdRequest.TAG, "banner loadAd");
	}

	public void destroy() {
		Log.i(AdRequest.TAG, "banner destroy");
	}
}
