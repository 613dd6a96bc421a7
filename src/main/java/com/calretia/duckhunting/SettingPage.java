/*
 * Draws the setting page and switches the sound flag. settingpageDraw paints the backdrop, the
 * panel, the title from resources, the sound button and a label read from
 * ApplicationView.isSoundOn; settingtouch flips that flag on a release over the button. Both get
 * the button from soundButton, so drawing and hit testing always agree.
 */
package com.calretia.duckhunting;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * The setting page, drawn as the About and Help pages are, with the sound button.
 */
public class SettingPage {
	boolean isSoundBtnPressed = false;

	public void settingpageDraw(Canvas c) {
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setTypeface(AppActivity.text);
		p.setColor(Color.BLACK);
		p.setTextSize(ApplicationView.displayH / 12);
		// Backdrop first, then the panel at the same 20% and 10% place as the overlays' panel.
		c.drawBitmap(LoadImage.levelpage, 0, 0, null);
		c.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * .2f, ApplicationView.displayH * .1f, null);
		String title = ApplicationView.ctx.getString(R.string.setting);
		c.drawText(title, ApplicationView.displayW * .5f - p.measureText(title) * .5f, ApplicationView.displayH * .28f, p);
		Rect r = soundButton();
		Paint b = new Paint();
		// Drawn faint while held.
		b.setAlpha(isSoundBtnPressed ? 110 : 255);
		c.drawBitmap(LoadImage.soundon, r.left, r.top, b);
		// The button bitmap is the same in both states; only this label shows the state.
		String state = ApplicationView.isSoundOn ? "Sound On" : "Sound Off";
		p.setTextSize(ApplicationView.displayH / 18);
		c.drawText(state, ApplicationView.displayW * .5f - p.measureText(state) * .5f,
				r.bottom + ApplicationView.displayH * .1f, p);
	}

	public boolean settingtouch(MotionEvent e) {
		int x = (int) e.getX();
		int y = (int) e.getY();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			isSoundBtnPressed = soundButton().contains(x, y);
		}
		if (e.getAction() == MotionEvent.ACTION_UP) {
			isSoundBtnPressed = false;
			// A release over the button switches the sound even if the press began elsewhere; a
			// drag off the button changes nothing.
			if (soundButton().contains(x, y)) {
				ApplicationView.isSoundOn = !ApplicationView.isSoundOn;
			}
		}
		return true;
	}

	private Rect soundButton() {
		// Centred across the screen with its top at 40% of the height: on 800 × 480 with a 100 px
		// bitmap, x is 350 and y is 192.
		int x = (int) (ApplicationView.displayW * .5f - LoadImage.soundon.getWidth() / 2f);
		int y = (int) (ApplicationView.displayH * .4f);
		return new Rect(x, y, x + LoadImage.soundon.getWidth(), y + LoadImage.soundon.getHeight());
	}
}
