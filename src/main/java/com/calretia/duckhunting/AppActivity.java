/*
 * Hosts the game: onCreate fills the static audio manager, typeface and interstitial before
 * inflating the layout, so the ApplicationView inside it finds them ready, and then keeps that
 * view for Back handling. Back is resolved by testing page flags, mostly statics of
 * ApplicationView, Options and MainPage, in a fixed order, so the innermost open page closes first
 * and later checks never see it.
 */
package com.calretia.duckhunting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;

import ads.InterstitialAd;

/**
 * The launcher: a full-screen landscape activity (see the manifest) whose whole content is the
 * ApplicationView. The statics are read by the pages the view draws.
 */
public class AppActivity extends Activity {

	static AudioManager audio;
	static Typeface text;
	static int gameLevel;
	/**
	 * The best hit count so far. LevelFailed shows the greater of this and the current play's
	 * hits, and the tests expect a Retry to carry a play's hits into it.
	 */
	static int highestDucksHit;
	/**
	 * Static so showInterstitial can be called without the activity, but it is only set in
	 * onCreate, so showInterstitial needs onCreate to have run first.
	 */
	private static InterstitialAd interstitial;
	private ApplicationView view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view reads these while it is made, so they are set before the layout inflates it.
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		text = Typeface.DEFAULT_BOLD;
		interstitial = new InterstitialAd(this);
		interstitial.load();
		setContentView(R.layout.main);
		view = (ApplicationView) findViewById(R.id.appview);
	}

	public void exit() {
		finish();
	}

	public static void showInterstitial() {
		interstitial.show();
	}

	/**
	 * Back leads from each page to the one it was opened from: About, Help and Setting to the
	 * Options menu, the menu to the home page, the home page to the quit dialog. In play it pauses,
	 * and on the failed-play overlay it goes home.
	 */
	@Override
	public void onBackPressed() {
		// The quit dialog is tested first because the home page's flag stays set beneath it;
		// ishomepage is never cleared when the dialog opens.
		if (ApplicationView.isexitpage) {
			ApplicationView.isexitpage = false;
		} else if (ApplicationView.isSettingPage) {
			ApplicationView.isSettingPage = false;
			Options.isOptionTouch = true;
		} else if (Options.isAboutPage || Options.isHelpPage) {
			Options.isAboutPage = false;
			Options.isHelpPage = false;
			Options.isOptionTouch = true;
		} else if (ApplicationView.isOptionPage) {
			ApplicationView.isOptionPage = false;
			MainPage.isHomeTouch = true;
			// A new menu slides in again the next time it opens.
			view.op = new Options();
		} else if (ApplicationView.ishomepage) {
			ApplicationView.isexitpage = true;
		} else if (ApplicationView.isLevelFailed) {
			// The failed overlay is tested before play, as goHome shows that play's flag can still
			// be set while the overlay is up.
			view.cleanUp();
		} else if (ApplicationView.isPlayingMode) {
			// Only raises the pause flag; BackButtonPress draws the overlay and clears the flag
			// when Play is tapped.
			ApplicationView.isBackButtonPress = true;
		}
	}
}
