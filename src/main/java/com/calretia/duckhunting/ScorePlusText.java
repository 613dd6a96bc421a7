/*
 * Floating score text drawn at a point. Each update moves it up one pixel and fades it by 0.04 of
 * full opacity until complete is set, after roughly 25 updates.
 */
package com.calretia.duckhunting;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

public class ScorePlusText 
{
	public boolean complete = false;
	private String text;
	private PointF position;
	private Paint paint;
	private float alpha = 1.0f;
	
	public ScorePlusText(PointF position, String text)
	{
		this.paint = new Paint();
		// The PointF is stored as given, so update moves the caller's object too.
		this.position = position;
		this.text = text;
		this.paint.setTypeface(Typeface.MONOSPACE);
		this.paint.setTextSize(30);
		this.paint.setAntiAlias(true);
		this.paint.setColor(0xFF9C1903);
	}
	
	public void draw(Canvas canvas)
	{
		this.paint.setAlpha((int) (255 * alpha));
		canvas.drawText(text, position.x - 10, position.y, this.paint);
	}
	
	public void update()
	{
		position.y -= 1.f;
		alpha -= 0.04;
		
		if(alpha <= 0.0f)
		{
			complete = true;
		}
	}
	

}
