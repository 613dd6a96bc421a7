/*
 * Aims and draws the bow. A touch point sets the angle, pointing away from the touch, and the
 * stretch, and from these the thread centre and the launch force are derived. draw turns the
 * bitmap about its centre and strings two lines from its left corners to the pulled-back centre.
 * resetForNewShoot returns the string to rest after a release.
 */
package com.calretia.duckhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * The bow, turned about its position. Its string runs between the bitmap's left corners, and its
 * middle (the thread centre, where the arrow's tail rests) is pulled back by the stretch.
 */
public class Bow {
	private PointF position;
	private Bitmap bitmap;
	/** Radians, canvas y down: 0 points right, negative angles point up. */
	private float angle = 0;
	private float stretch = 0;
	private float maxStretch;
	private Paint stringPaint = new Paint();

	public Bow(PointF position, Bitmap bitmap) {
		this.position = position;
		this.bitmap = bitmap;
		// For a bitmap 100 px high the string pulls back at most 50 px.
		maxStretch = bitmap.getHeight() / 2f;
		stringPaint.setColor(Color.WHITE);
		stringPaint.setStrokeWidth(2);
		stringPaint.setAntiAlias(true);
	}

	public void draw(Canvas canvas) {
		Matrix matrix = new Matrix();
		// Centres the bitmap on position, then turns it about that same point.
		matrix.setTranslate(position.x - bitmap.getWidth() / 2f, position.y - bitmap.getHeight() / 2f);
		matrix.postRotate((float) Math.toDegrees(angle), position.x, position.y);
		canvas.drawBitmap(bitmap, matrix, null);
		// The left corners (0, 0) and (0, height) in bitmap space, mapped by the same matrix so
		// the string's ends turn with the bow.
		float[] ends = { 0, 0, 0, bitmap.getHeight() };
		matrix.mapPoints(ends);
		PointF centre = getThreadCenterPoint();
		canvas.drawLine(ends[0], ends[1], centre.x, centre.y, stringPaint);
		canvas.drawLine(ends[2], ends[3], centre.x, centre.y, stringPaint);
	}

	public float getAngle() {
		return angle;
	}

	public PointF getPosition() {
		return position;
	}

	public PointF getThreadCenterPoint() {
		// At rest the centre sits half the width behind the position, on the left edge, and the
		// stretch moves it further back along the aim line; width 80, stretch 20 and angle 0 give
		// x − 60.
		float back = bitmap.getWidth() / 2f + stretch;
		return new PointF(position.x - back * (float) Math.cos(angle), position.y - back * (float) Math.sin(angle));
	}

	/**
	 * Points the bow away from the touch and stretches the string by the touch's distance from the
	 * bow, up to half the bow's height.
	 */
	public void rotateAndStretch(float x, float y) {
		// The angle is atan2 of the bow minus the touch: a touch 50 px left of and 50 px below the
		// bow gives atan2(−50, 50) = −45°, pointing up and right.
		angle = (float) Math.atan2(position.y - y, position.x - x);
		stretch = Math.min((float) Math.hypot(x - position.x, y - position.y), maxStretch);
	}

	/**
	 * Speed in px per frame. A full draw at 45 degrees carries the arrow, falling 0.5 px per frame
	 * per frame, from the bow to about the top right corner; the square root keeps that so on any
	 * screen width.
	 */
	public float getForce() {
		// On an 800 px screen a full draw gives √800 ≈ 28.3 px per frame, and half a draw ≈ 14.1.
		return (float) Math.sqrt(ApplicationView.displayW) * stretch / maxStretch;
	}

	public void resetForNewShoot() {
		stretch = 0;
	}
}
