/*
 * Tests the exit dialog: a helper starts the game and presses back to open it, then each test taps
 * a button or presses back and checks the page flags, whether the activity finishes and the logged
 * ads.
 */
package com.calretia.duckhunting;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class QuitTest extends GameHarness {

	private void backToTheDialog() {
		start();
		frames(1);
		activity.onBackPressed();
		assertTrue(ApplicationView.isexitpage);
		frames(1);
	}

	@Test
	public void cancelReturnsHomeAndAsksForAnInterstitial() {
		backToTheDialog();
		// Cancel is tapped at mid-height, below OK, which the other test taps at .35 of H.
		tap(W * .5f, H * .5f + LoadImage.menubar.getHeight() * .35f);
		assertFalse(ApplicationView.isexitpage);
		assertTrue(ApplicationView.ishomepage);
		assertFalse(activity.isFinishing());
		// Only show logs contain "asked for", so load logs are not counted and exactly one show is
		// expected.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").stream()
				.filter(log -> log.msg.contains("asked for")).count());
	}

	@Test
	public void backClosesTheDialogAndOkClosesTheGame() {
		backToTheDialog();
		activity.onBackPressed();
		assertFalse(ApplicationView.isexitpage);
		// A second back reopens the dialog so that OK can be tapped.
		activity.onBackPressed();
		tap(W * .5f, H * .35f + LoadImage.menubar.getHeight() * .35f);
		assertTrue(activity.isFinishing());
	}
}
