/*
 * Stand-in for the old Google ad SDK's request (no registry serves that SDK). It only logs the
 * test devices it is given.
 */
package com.google.ads;

import android.util.Log;

public class AdRequest {
	static final String TAG = "Ads";

	public AdRequest addTestDevice(String device) {
		Log.i(TAG, "test device " + device);
		return this;
	}

	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}
