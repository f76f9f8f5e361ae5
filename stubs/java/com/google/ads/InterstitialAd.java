/*
 * Stand-in for the old Google ad SDK's full-screen ad (no registry serves that SDK). Without any
 * network it reports an ad as received as soon as one is asked for; show only logs.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd implements Ad {
	private final String adUnitId;
	private AdListener adListener;
	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		Log.i(AdRequest.TAG, "interstitial loadAd " + adUnitId);
		ready = true;
		if (adListener != null) {
			adListener.onReceiveAd(this);
		}
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		Log.i(AdRequest.TAG, "interstitial show " + adUnitId);
		ready = false;
	}
}
