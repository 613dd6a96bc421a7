/*
 * Runs as a test to drive the game by hand. It swaps in an unseeded Random, starts the render
 * thread, plays back the touches given in the touches system property, then stops and joins the
 * thread before saving the bitmap as a PNG. Each touch is sent as a down at its first point, then
 * a move and an up at its last, so a plain tap is a down, a move and an up at one spot.
 */
package com.calretia.duckhunting;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Starts the game in Robolectric as a device would: an 800 x 480 landscape screen whose surface
 * is a bitmap that the game's own render thread draws on. The touches in -Dtouches are played a
 * second and a half apart: "x,y" taps, "x,y>x2,y2" presses, drags and lets go, "back" presses
 * Back. Then the screen is written to target/screen.png.
 */
public class GameLauncher extends GameHarness {

	@Test
	public void run() throws Exception {
		ApplicationView.random = new Random();
		AppThread thread = startRendering();
		Thread.sleep(500);
		// An unset or blank property splits into one empty string, which the isEmpty check skips.
		for (String touch : System.getProperty("touches", "").trim().split("\\s+")) {
			if (touch.equals("back")) {
				activity.onBackPressed();
			} else if (!touch.isEmpty()) {
				String[] points = touch.split(">");
				send(MotionEvent.ACTION_DOWN, points[0]);
				send(MotionEvent.ACTION_MOVE, points[points.length - 1]);
				send(MotionEvent.ACTION_UP, points[points.length - 1]);
			}
			// The pause after every entry, the empty one included, lets the render thread draw
			// what the touch changed.
			Thread.sleep(1500);
		}
		thread.setRunning(false);
		thread.join();
		File file = new File("target/screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The game's screen: " + file);
	}

	private void send(int action, String point) {
		String[] xy = point.split(",");
		touch(action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
	}
}
