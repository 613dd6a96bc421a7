/*
 * Walks the Options menu: it opens the menu from home, waits for it to slide in and releases on a
 * bar at a given height. It then checks that Back leads back through the menu to home, that the
 * setting page's sound switch silences a shot, and that a silent ringer starts the game with sound
 * off.
 */
package com.calretia.duckhunting;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OptionsTest extends GameHarness {

	/** Opens the menu, lets it slide in and releases on the bar at the height given. */
	private void openFromMenu(float barY) {
		start();
		frames(1);
		tapOptions();
		assertTrue(ApplicationView.isOptionPage);
		// Forty frames let the menu finish sliding in before its bar is tapped.
		frames(40);
		tap(W * .5f, barY);
		frames(40);
	}

	private void tapOptions() {
		tap(W * .02f + LoadImage.option.getWidth() / 2, H * .3f + LoadImage.option.getHeight() * 2);
	}

	@Test
	public void aboutOpensFromTheMenuAndBackLeadsToTheMenuAndThenHome() {
		// The bar at 32% of the height opens About.
		openFromMenu(H * .32f);
		assertTrue(Options.isAboutPage);
		activity.onBackPressed();
		assertFalse(Options.isAboutPage);
		assertTrue(ApplicationView.isOptionPage);
		frames(40);
		activity.onBackPressed();
		assertFalse(ApplicationView.isOptionPage);
		// Opened again, the menu slides in again: a release at once misses the bar.
		tapOptions();
		tap(W * .5f, H * .32f);
		frames(40);
		assertFalse(Options.isAboutPage);
		activity.onBackPressed();
		tapPlay();
		assertTrue(ApplicationView.isPlayingMode);
	}

	@Test
	public void theSettingPageTurnsSoundOffSoAShotPlaysNoSound() throws Exception {
		// The bar at 59% of the height opens the setting page.
		openFromMenu(H * .59f);
		assertTrue(ApplicationView.isSettingPage);
		// The middle of the sound button, which SettingPage centres across the screen with its top
		// at 40% of the height.
		tap(W * .5f, H * .4f + LoadImage.soundon.getHeight() / 2);
		assertFalse(ApplicationView.isSoundOn);
		activity.onBackPressed();
		assertFalse(ApplicationView.isSettingPage);
		assertTrue(ApplicationView.isOptionPage);
		activity.onBackPressed();
		tapPlay();
		shoot(-60, 60);
		// The shot still spends an arrow; only its sound is left out.
		assertEquals(2, ApplicationView.arrowsNum);
		assertFalse(played(R.raw.arrowsound));
	}

	@Test
	public void aSilentPhoneStartsWithSoundOff() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
		((AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE))
				.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		controller.setup();
		assertFalse(ApplicationView.isSoundOn);
	}
}
