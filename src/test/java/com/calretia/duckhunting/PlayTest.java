/*
 * Exercises play itself through the harness: ducks taking off and turning, aiming by a drag in the
 * zone around the bow, the arrow's arc and what ends it, hits on ducks, and the small drawing
 * classes Points and ScrollImage. The view's private bow, arrow, soundPool and isBrustShow are
 * read by reflection through the harness's field helper, so renaming them breaks these tests.
 */
package com.calretia.duckhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PlayTest extends GameHarness {

	@Test
	public void playStartsAFreshGameWhereDucksKeepFlyingIn() {
		play();
		assertTrue(ApplicationView.isPlayingMode);
		assertEquals(3, ApplicationView.arrowsNum);
		assertEquals(0, ApplicationView.ducksHit);
		// The newest duck takes off every 120 frames.
		Duck duck = flyingAfter(120);
		float x = duck.x_cor;
		frames(10);
		assertTrue(duck.x_cor < x);
		// A duck that reaches its turning height climbs away.
		Duck low = new Duck(W * .8f, H * .5f, 0, 120, 100, true, H * .55f);
		// Added at the front, so the check on the last duck below still sees the view's own newest
		// duck.
		view.ducks.add(0, low);
		frames(10);
		float y = low.y_cor;
		frames(5);
		assertTrue(low.y_cor < y);
		Set<Duck> seen = new HashSet<>();
		boolean enemy = false;
		for (int i = 0; i < 300; i++) {
			frames(1);
			seen.addAll(view.ducks);
			// The enemy is recognised by index 6 on the newest duck.
			enemy |= view.ducks.get(view.ducks.size() - 1).index == 6;
		}
		assertTrue(seen.size() > 4);
		assertTrue(enemy);
	}

	@Test
	public void aDragInTheAimZoneTurnsAndDrawsTheBowAndTheArrowFollows() throws Exception {
		play();
		Bow bow = field("bow");
		Arrow arrow = field("arrow");
		// Above half the bow's height is outside the zone.
		touch(MotionEvent.ACTION_DOWN, W * .1f, H * .3f);
		assertEquals(0, bow.getAngle(), 0);
		touch(MotionEvent.ACTION_DOWN, W * .15f - 20, H * .8f + 20);
		touch(MotionEvent.ACTION_MOVE, W * .15f - 50, H * .8f + 50);
		// A drag to 50 px left of and 50 px below the bow gives atan2(−50, 50) = −45°, pointing up
		// and right.
		assertEquals(-45, Math.toDegrees(bow.getAngle()), .5);
		assertEquals(bow.getAngle(), arrow.getAngle(), 0);
		PointF centre = bow.getThreadCenterPoint();
		// The arrow sits 87 px ahead of the thread centre along the aim, so its x offset is 87 ·
		// cos(angle).
		assertEquals(87 * Math.cos(bow.getAngle()), arrow.getPosition().x - centre.x, .01);
		assertTrue(bow.getForce() > 0);
		// A release outside the zone fires nothing.
		touch(MotionEvent.ACTION_UP, W * .5f, H * .5f);
		assertEquals(Arrow.STATE_ON_BOW, arrow.getStatus());
		assertEquals(3, ApplicationView.arrowsNum);
	}

	@Test
	public void aReleaseShootsAnArcAndAMissPutsTheNextArrowOnTheBow() throws Exception {
		play();
		Arrow arrow = field("arrow");
		shoot(-60, 60);
		assertEquals(Arrow.STATE_MOVING, arrow.getStatus());
		assertEquals(2, ApplicationView.arrowsNum);
		assertTrue(played(R.raw.arrowsound));
		PointF start = new PointF(arrow.getPosition().x, arrow.getPosition().y);
		frames(1);
		float rise = arrow.getSpeed().y;
		assertTrue(arrow.getPosition().x > start.x && arrow.getPosition().y < start.y);
		frames(1);
		// Each frame adds 0.5 to the vertical speed.
		assertEquals(rise + .5f, arrow.getSpeed().y, .001);
		// A full draw leaves at the top, in the right part of the screen, with no duck in its way.
		float lastX = 0;
		while (arrow.getStatus() == Arrow.STATE_MOVING) {
			lastX = arrow.getPosition().x;
			// Clearing the ducks every frame keeps any of them from meeting the arrow before it
			// leaves.
			view.ducks.clear();
			frames(1);
		}
		assertTrue(lastX > W * .7f);
		assertEquals(0, ApplicationView.ducksHit);
		assertEquals(2, ApplicationView.arrowsNum);
		// A short draw falls short, out at the bottom.
		shoot(-15, 15);
		float lastY = 0;
		while (arrow.getStatus() == Arrow.STATE_MOVING) {
			lastY = arrow.getPosition().y;
			frames(1);
		}
		assertTrue(lastY > H * .8f);
		// A fresh arrow, fired at once, also moves one step per frame.
		Arrow fresh = new Arrow(new PointF(0, 0), LoadImage.arrowImage);
		fresh.setStatus(Arrow.STATE_MOVING);
		// Speed 20 along the fresh arrow's angle moves it 20 px in one update.
		fresh.calculateAndSetSpeed(20);
		fresh.update();
		assertEquals(20, fresh.getPosition().x, .001);
	}

	@Test
	public void anArrowThatReachesADuckRemovesItCountsAHitAndComesBack() throws Exception {
		play();
		// Counted first, as the list may already hold pieces; one hit adds two.
		int falling = ApplicationView.slicelist.size();
		// A duck that is not flying yet waits unseen in the same place and is not hit.
		Duck waiting = new Duck(W * .15f + 80, H * .8f - 40, 0, 120, 0, false, H);
		view.ducks.add(waiting);
		Duck duck = duckInTheWay(0);
		shoot(-60, 0);
		frames(3);
		assertFalse(view.ducks.contains(duck));
		assertTrue(view.ducks.contains(waiting));
		assertEquals(1, ApplicationView.ducksHit);
		assertEquals(3, ApplicationView.arrowsNum);
		assertEquals(falling + 2, ApplicationView.slicelist.size());
		assertTrue((Boolean) field("isBrustShow"));
		assertTrue(played(R.raw.cropdie));
	}

	@Test
	public void aScorePointShowsItsValueAndAScrollerItsOwnImage() {
		StringBuilder shown = new StringBuilder();
		new Points(400, 300, 37).display(new Canvas(screen) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				shown.append(text);
			}
		});
		// Points built with 37 shows the text 70, which the Canvas subclass collects instead of
		// drawing.
		assertEquals("70", shown.toString());
		Bitmap image = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.RED);
		new ScrollImage(image, 1, 0, 0).drawScrollingImage(new Canvas(screen));
		// The pixel at (5, 5) shows that the scroller drew its own image over that spot.
		assertEquals(Color.RED, screen.getPixel(5, 5));
	}
}
