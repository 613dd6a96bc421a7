/*
 * Draws white text over a stroked outline, centred across the screen; drawlevelandmovetext builds
 * the play field's line from ApplicationView's level, arrow and duck counts. Both static Paints
 * are set up again on every call, so a size given to drawText holds only for that call.
 */
package com.calretia.duckhunting;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The play field's text line, and the outlined text of the quit dialog's style that the overlays
 * share: a strokeColor outline under white fill.
 */
public class DrawString {
	static Paint pp = new Paint();
	static Paint wspp = new Paint();

	public void drawlevelandmovetext(Canvas canvas) {
		// Baseline at 8% of the screen's height and size at an eighteenth of it: on a 480 px
		// screen, baseline 38.4 px and size about 26 px.
		drawText(canvas, "Level " + ApplicationView.levelno + "     Arrows " + ApplicationView.arrowsNum
				+ "     Ducks " + ApplicationView.ducksHit, ApplicationView.displayH * .08f, ApplicationView.displayH / 18);
	}

	/**
	 * Draws the text centred across the screen with its baseline at y.
	 */
	static void drawText(Canvas canvas, String text, float y, float size) {
		pp.setAntiAlias(true);
		pp.setStyle(Paint.Style.STROKE);
		pp.setStrokeWidth(3);
		pp.setColor(ApplicationView.ctx.getResources().getColor(R.color.strokeColor));
		wspp.setAntiAlias(true);
		wspp.setColor(ApplicationView.ctx.getResources().getColor(R.color.white));
		pp.setTypeface(AppActivity.text);
		wspp.setTypeface(AppActivity.text);
		pp.setTextSize(size);
		wspp.setTextSize(size);
		// Centred using the fill paint's width; both paints share typeface and size, so the
		// outline lines up. Text 200 px wide on an 800 px screen starts at x 300.
		float x = ApplicationView.displayW * .5f - wspp.measureText(text) * .5f;
		// The stroke is drawn first and the fill over it, so only the outline's outer edge shows
		// around the glyphs.
		canvas.drawText(text, x, y, pp);
		canvas.drawText(text, x, y, wspp);
	}
}
