/*
 * Plays the end-of-play paths through the harness. Hitting the enemy duck or spending the last
 * arrow raises the failed overlay, whose Retry and Home buttons are tapped at the rectangles
 * LevelFailed computes, and Back either pauses play or leaves the overlay. Frames are drawn by
 * hand, so a duck that stands still over several frames shows that the game has stopped updating.
 */
package com.calretia.duckhunting;

import android.graphics.Rect;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FailRetryPauseTest extends GameHarness {

	@Test
	public void hittingTheEnemyDuckFailsThePlayAndRetryStartsAFreshOneKeepingTheBest() {
		play();
		duckInTheWay(0);
		shoot(-60, 0);
		frames(10);
		// Index 6 makes the enemy duck; hitting it still counts, which brings the hits to 2 before
		// the play fails.
		duckInTheWay(6);
		shoot(-60, 0);
		frames(3);
		assertTrue(ApplicationView.isLevelFailed);
		assertEquals(2, ApplicationView.ducksHit);
		// On the overlay the flying ducks no longer move.
		standsStill(flyingAfter(120));
		Rect retry = LevelFailed.leftButton(LoadImage.retry);
		tap(retry.centerX(), retry.centerY());
		assertFalse(ApplicationView.isLevelFailed);
		assertEquals(3, ApplicationView.arrowsNum);
		assertEquals(0, ApplicationView.ducksHit);
		// Retry keeps the failed play's hits as the best.
		assertEquals(2, AppActivity.highestDucksHit);
	}

	@Test
	public void losingTheLastArrowFailsThePlayAndHomeGoesHome() {
		missThreeTimes();
		Rect home = LevelFailed.rightButton();
		tap(home.centerX(), home.centerY());
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
	}

	@Test
	public void backOnAFailedPlayGoesHome() {
		missThreeTimes();
		// Back on the overlay calls cleanUp, which locks the surface holder, so the surface is
		// made to exist around the press.
		view.surfaceCreated(view.getHolder());
		activity.onBackPressed();
		view.surfaceDestroyed(view.getHolder());
		assertTrue(ApplicationView.ishomepage);
		assertFalse(ApplicationView.isPlayingMode);
	}

	@Test
	public void backDuringPlayPausesItUntilPlayIsTapped() {
		play();
		Duck duck = flyingAfter(120);
		activity.onBackPressed();
		assertTrue(ApplicationView.isBackButtonPress);
		// Paused, the duck keeps still; after Play is tapped, its x shrinks again.
		float x = standsStill(duck);
		Rect resume = LevelFailed.leftButton(LoadImage.play);
		tap(resume.centerX(), resume.centerY());
		assertFalse(ApplicationView.isBackButtonPress);
		frames(5);
		assertTrue(duck.x_cor < x);
	}

	/** Asserts that the duck does not move for 5 frames, and gives its place. */
	private float standsStill(Duck duck) {
		float x = duck.x_cor;
		frames(5);
		assertEquals(x, duck.x_cor, 0);
		return x;
	}

	private void missThreeTimes() {
		play();
		for (int i = 0; i < 3; i++) {
			// Aimed down and right, into the ground.
			shoot(-60, -100);
			frames(10);
		}
		assertEquals(0, ApplicationView.arrowsNum);
		assertEquals(0, ApplicationView.ducksHit);
		assertTrue(ApplicationView.isLevelFailed);
	}
}
