/*
 * One duck. The constructor turns an angle and a speed into a step per frame scaled to the screen
 * width. draw paints the current frame of a nine-frame strip and, while the game updates and is
 * not paused, moves the animation and the position on. duckRect is rebuilt on each draw, so it
 * holds the last place drawn, and it stays null until the duck has been drawn while active.
 */
package com.calretia.duckhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * A flying duck, drawn from a strip of nine frames. It flies in its direction until it reaches
 * turnY, then climbs away. A duck that is not active yet waits unseen: it is neither drawn nor hit.
 */
public class Duck {
	static final int FRAMES = 9;
	float x_cor, y_cor;
	int index;
	boolean isActive;
	Rect duckRect;
	private float dx, dy;
	private float turnY;
	private int frame, delay;
	private Bitmap bitmap;

	/**
	 * @param angle degrees, canvas y down, so 90 to 180 fly left and down
	 * @param speed at 100 the duck crosses the screen's width in 160 frames
	 */
	public Duck(float x, float y, int index, float angle, float speed, boolean isActive, float turnY) {
		x_cor = x;
		y_cor = y;
		this.index = index;
		this.isActive = isActive;
		this.turnY = turnY;
		// On an 800 px wide screen at speed 100 the step is 800 · 100 / 16000 = 5 px, so the width
		// takes 160 frames.
		float step = ApplicationView.displayW * speed / 16000;
		dx = step * (float) Math.cos(Math.toRadians(angle));
		dy = step * (float) Math.sin(Math.toRadians(angle));
		// Index 6 gets the enemy bitmap; the tests expect hitting that duck to fail the play.
		bitmap = index == 6 ? LoadImage.enemyDuck : LoadImage.duck;
	}

	public void draw(Canvas canvas) {
		if (!isActive) {
			return;
		}
		int w = bitmap.getWidth() / FRAMES;
		duckRect = new Rect((int) x_cor, (int) y_cor, (int) x_cor + w, (int) y_cor + bitmap.getHeight());
		canvas.drawBitmap(bitmap, new Rect(frame * w, 0, (frame + 1) * w, bitmap.getHeight()), duckRect, null);
		if (ApplicationView.isUpdate && !ApplicationView.isBackButtonPress) {
			// The picture changes every third draw, so one nine-frame cycle takes 27 frames.
			if (++delay % 3 == 0) {
				frame = (frame + 1) % FRAMES;
			}
			// dy is only ever made negative here, so once the duck reaches turnY it keeps
			// climbing.
			if (y_cor >= turnY) {
				dy = -Math.abs(dy);
			}
			x_cor += dx;
			y_cor += dy;
		}
	}
}
