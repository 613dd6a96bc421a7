/*
 * Each show call is logged under one tag, which tests count.
 */
package ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad network's interstitial ad, which is not rebuilt here. It shows no ad: it
 * only records and logs each time one is asked for.
 */
public class InterstitialAd {

	private static final String TAG = "InterstitialAd";
	private final Context context;
	private boolean loaded;
	private int shown;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void load() {
		loaded = true;
		Log.i(TAG, "interstitial loaded for " + context.getPackageName());
	}

	public void show() {
		shown++;
		Log.i(TAG, "interstitial asked for (" + shown + "), loaded: " + loaded);
	}
}
