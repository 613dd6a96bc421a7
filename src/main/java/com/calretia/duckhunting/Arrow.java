/*
 * Models the arrow as a bitmap with a position, an angle in radians and a velocity, driven by a
 * status code. On the bow it sits 87 pixels out from the bow's thread centre along the bow's
 * angle. Once fired it moves one velocity step per update with gravity added, and its angle
 * follows the velocity. ApplicationView reads its position and preAngle for hit tests.
 */
package com.calretia.duckhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

public class Arrow {
	private Bitmap				bitmap;
	public static final int	PENETRATION_VALUE	= 12;
	private float			alpha				= 1.0f;
	public Bow bow;
	private float			angle				= 0.0f;
	
	private Paint			paint				= new Paint();
	private PointF			position			= new PointF();
	private float preAngle =0 ;
	private PointF			prePosition			= new PointF();
	private PointF			speed;
	
	/**
	 * Status 0 is an initial state that update turns into STATE_ON_BOW.
	 */
	private int				status				= STATE_ON_BOW;
	public static final int	STATE_MOVING		= 2;
	public static final int	STATE_ON_BOW		= 1;
	public static final int	STATE_ON_GROUND_OR_BOARD	= 3;

	public Arrow(PointF position, Bitmap bitmap) {
		this.prePosition.x = this.position.x = position.x;
		this.prePosition.y = this.position.y = position.y;
		this.bitmap = bitmap;
		speed = new PointF(0.0f, 0.0f);
		this.paint.setFilterBitmap(true);

	}

	/**
	 * angle is in radians: at 0 with force 20 the speed is (20, 0), and at pi/2 it is (0, 20),
	 * pointing down the screen.
	 */
	public void calculateAndSetSpeed(float force) {
		speed.x = (float) Math.cos(angle) * force;
		speed.y = (float) Math.sin(angle) * force;
	}

	public void draw(Canvas canvas) {
		Matrix matrix = new Matrix();

		// Places bitmap point (90, 6) on the position, then rotates around that point. A grounded
		// arrow draws a cropped, recycled copy, and a flying one uses arrowrun.
		matrix.setTranslate(this.position.x - 90, this.position.y
				- 6);
		matrix.postRotate((float) Math.toDegrees(angle), this.position.x, this.position.y);
		this.paint.setAlpha((int) (255 * alpha));
		if (status == STATE_ON_GROUND_OR_BOARD) {
			Bitmap b = Bitmap.createBitmap(this.bitmap
					, 0, 0, (int)(ApplicationView.displayW*0.064f), (int)(ApplicationView.displayW*0.008));
			canvas.drawBitmap(b, matrix, null);
			b.recycle();
		} 
		else{
			if(status == STATE_MOVING ){
				canvas.drawBitmap(LoadImage.arrowrun, matrix, null);
			}
			else
				canvas.drawBitmap(this.bitmap, matrix, null);
		} 
	}

	public float getAngle() {
		return angle;
	}

	public PointF getPosition() {
		return position;
	}
	
	public float getPreAngle() {
		return preAngle;
	}
	
	public PointF getPrePosition(){
		return prePosition;
	}

	public PointF getSpeed() {
		return speed;
	}
	
	public int getStatus() {
		return status;
	}

	public void positionAccordingBow() {
		angle = bow.getAngle();
		PointF threadCenterPoint = bow.getThreadCenterPoint();
		// At angle 0 this puts the arrow 87 pixels to the right of the thread centre.
		this.prePosition.x = this.position.x = threadCenterPoint.x
				+ (87 * (float) Math.cos(angle));
		this.prePosition.y = this.position.y = threadCenterPoint.y
				+ (87 * (float) Math.sin(angle));
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	public void update() {
		
		switch (status) {
		case 0: {
			status = STATE_ON_BOW;
			alpha = 0.0f;
			positionAccordingBow();
			break;
		}

		case STATE_ON_BOW: {
			positionAccordingBow();
			break;
		}

		case STATE_MOVING: {
			// Move one step per update
			this.prePosition.x = this.position.x;
			this.prePosition.y = this.position.y;
			this.position.x += speed.x;
			this.position.y += speed.y;
			// Keeps the angle from before this step, which ApplicationView restores on a hit.
			preAngle = angle;
			angle = (float) Math.atan2(speed.y, speed.x);
			// Gravity effect
			speed.y += 0.5f;
			alpha -= 0.04f;
			break;
		}

		case STATE_ON_GROUND_OR_BOARD: {
			// A grounded arrow returns to the bow on the next update.
			status = STATE_ON_BOW;
			alpha =1.0f;
			positionAccordingBow();
			break;
		}
		default:
			break;
		}
	}

}
