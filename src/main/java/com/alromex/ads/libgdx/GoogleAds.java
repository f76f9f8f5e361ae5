package com.alromex.ads.libgdx;

import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

/**
 * integrate the google mobile sdk in libgdx
 *
 */
public class GoogleAds extends AndroidApplication implements AdListener
{
	/** the banner ad object */
	public AdView adView;
	@SuppressWarnings("deprecation")
	public InterstitialAd interstitial;
	public boolean bannerVisible = true;
	
	/**
	 * wraps the game view and a banner ad in a RelativeLayout
	 * @param view (GLSurfaceView)
	 * @param yourKey the banner publisherID
	 * @param isFullScreen boolean
	 * @param horizontal
	 * 		see {@link RelativeLayout#ALIGN_PARENT_LEFT},{@link RelativeLayout#ALIGN_PARENT_RIGHT}
	 * @param upandown
	 * 		see {@link RelativeLayout#ALIGN_PARENT_BOTTOM},{@link RelativeLayout#ALIGN_PARENT_TOP}
	 * @return the layout holding the game view and the banner
	 */
	public RelativeLayout addBannerAds(View view, String yourKey,Boolean isFullScreen,int horizontal,int upandown)
	{
		// The game view is added first and the banner second, so the banner is drawn on top of the
		// game. Call this before setContentView, because requestWindowFeature only works before
		// content is shown.
		RelativeLayout layout = new RelativeLayout(getBaseContext());
		adView = new AdView(this, AdSize.BANNER, yourKey);
		// bannerVisible is read only here, so changing it later does not hide or show an existing
		// banner.
		if(!bannerVisible)
			adView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Both arguments are RelativeLayout verbs such as ALIGN_PARENT_BOTTOM and
		// ALIGN_PARENT_LEFT; passing two vertical or two horizontal rules gives no defined corner.
		params.addRule(upandown);
		params.addRule(horizontal);
		
		layout.addView(view);
		layout.addView(adView, params);
		
		adView.loadAd(new AdRequest());
		
		// Auto-unboxed, so a null isFullScreen throws NullPointerException.
		if (isFullScreen)
		{
			try
			{
				// Throws once content is already displayed; the catch logs it and still applies
				// the fullscreen flags.
				requestWindowFeature(Window.FEATURE_NO_TITLE);
			}
			catch (Exception ex)
			{
				Log.e("AndroidApplication", "Content already displayed, cannot request FEATURE_NO_TITLE", ex);
			}
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
		return layout;
	}
	
	/**
	 * full screen ads
	 * @param yourKey the full screen ad publisherID
	 * @param isTest true in commonly android class use android.provider.Settings.Secure.ANDROID_ID
	 * @param testDevice the device id shown in the logcat message "Use AdRequest.addTestDevice(...) to get test ads on this device"
	 */
	public void addFullScreenAds(String yourKey ,Boolean isTest,String testDevice)
	{
		// The listener is set before loadAd so onReceiveAd can show the ad as soon as it arrives.
		// A null isTest throws on unboxing.
		interstitial = new InterstitialAd(this, yourKey);
		AdRequest adRequest = new AdRequest();
		interstitial.setAdListener(this);
		if(isTest)adRequest.addTestDevice(testDevice);
	    interstitial.loadAd(adRequest);
	}
	
	@Override
	public void onDismissScreen(Ad arg0) {
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
	}

	@Override
	public void onPresentScreen(Ad arg0) {
	}

	@Override
	public void onReceiveAd(Ad arg0) {
		// Only the interstitial registers this listener here, so every received ad is shown at
		// once.
		if (interstitial.isReady())
			interstitial.show();
	}
	public void destory()
	{
		// Releases the banner; addBannerAds must have run first or adView is null.
		adView.destroy();
	}
}
