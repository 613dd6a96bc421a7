/*
 * Falling remains of a hit duck: paintBox1 draws the bitmap centred on its point, then moves it
 * down by speed, which grows by one each call. Starting at speed 0, it moves 0, 1 and 2 px, 3 px
 * in all after three frames.
 */
package com.calretia.duckhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * What is left of a hit duck: a bitmap centred on the hit point that falls faster each frame.
 */
public class DuckBreakkAnimation {
	private float x, y;
	private int speed;
	private Bitmap bitmap;

	public DuckBreakkAnimation(int x, int y, int speed, Bitmap bitmap) {
		this.x = x;
		this.y = y;
		this.speed = speed;
		this.bitmap = bitmap;
	}

	public void paintBox1(Canvas canvas) {
		canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, null);
		y += speed;
		speed++;
	}
}
