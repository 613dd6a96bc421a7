/*
 * Draws one bitmap unscaled with its top left corner at a point. The PointF is stored, not copied,
 * so moving it moves the backdrop.
 */
package com.calretia.duckhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;

/**
 * The play field's backdrop, drawn with its top left corner at the given point.
 */
public class Background {
	private PointF position;
	private Bitmap bitmap;

	public Background(PointF position, Bitmap bitmap) {
		this.position = position;
		this.bitmap = bitmap;
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(bitmap, position.x, position.y, null);
	}
}
