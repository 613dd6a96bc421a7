/*
 * Failed-play overlay, plus the static layout helpers that the pause overlay also uses. drawPanel
 * dims the field and draws the titled panel, leftButton and rightButton work out button rectangles
 * from the screen size, and goHome switches the page flags to home. onTouchDown marks the held
 * button, and onTouchUp acts only if the release lands on a button. Retry only raises
 * resetGameLevel, and the view starts the fresh play.
 */
package com.calretia.duckhunting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The overlay of a failed play: this play's hits and the best, with Retry and Home.
 */
public class LevelFailed {

	public void onlevelFailed(Canvas canvas) {
		drawPanel(canvas, "Level Failed");
		DrawString.drawText(canvas, "Ducks hit: " + ApplicationView.ducksHit, ApplicationView.displayH * .42f,
				ApplicationView.displayH / 16);
		// A best of 2 with 5 hits in this play shows 5, even though highestDucksHit still holds 2
		// at this point.
		DrawString.drawText(canvas, "Best: " + Math.max(AppActivity.highestDucksHit, ApplicationView.ducksHit),
				ApplicationView.displayH * .52f, ApplicationView.displayH / 16);
		drawButton(canvas, ApplicationView.isRetryBtnPressed ? LoadImage.retry1 : LoadImage.retry, leftButton(LoadImage.retry));
		drawButton(canvas, ApplicationView.isMenuBtnPressed ? LoadImage.home1 : LoadImage.home, rightButton());
	}

	public void onTouchDown(int x, int y) {
		ApplicationView.isRetryBtnPressed = leftButton(LoadImage.retry).contains(x, y);
		ApplicationView.isMenuBtnPressed = rightButton().contains(x, y);
	}

	public void onTouchUp(int x, int y) {
		ApplicationView.isRetryBtnPressed = false;
		ApplicationView.isMenuBtnPressed = false;
		if (leftButton(LoadImage.retry).contains(x, y)) {
			// Only a flag; the tests show that the next play then starts with 3 arrows and 0 hits.
			ApplicationView.resetGameLevel = true;
		} else if (rightButton().contains(x, y)) {
			goHome();
		}
	}

	/**
	 * Dims the play field and draws the panel with its title, as the menu pages do.
	 */
	static void drawPanel(Canvas canvas, String title) {
		Paint p = new Paint();
		p.setColor(Color.BLACK);
		// Black at alpha 100 of 255 darkens the field by about 39%.
		p.setAlpha(100);
		canvas.drawRect(0, 0, ApplicationView.displayW, ApplicationView.displayH, p);
		canvas.drawBitmap(LoadImage.levelcomp, ApplicationView.displayW * .2f, ApplicationView.displayH * .1f, null);
		DrawString.drawText(canvas, title, ApplicationView.displayH * .28f, ApplicationView.displayH / 12);
	}

	static void drawButton(Canvas canvas, Bitmap bitmap, Rect where) {
		canvas.drawBitmap(bitmap, where.left, where.top, null);
	}

	/** The button left of the panel's middle, sized to the bitmap. */
	static Rect leftButton(Bitmap bitmap) {
		// The right edge sits at 42% of the width: on an 800 px screen a 100 px button spans 236
		// to 336.
		int x = (int) (ApplicationView.displayW * .42f) - bitmap.getWidth();
		int y = (int) (ApplicationView.displayH * .62f);
		return new Rect(x, y, x + bitmap.getWidth(), y + bitmap.getHeight());
	}

	/** The Home button, right of the panel's middle. */
	static Rect rightButton() {
		// The left edge sits at 58%, mirroring the left button about the middle; the size comes
		// from the home bitmap, which both overlays use.
		int x = (int) (ApplicationView.displayW * .58f);
		int y = (int) (ApplicationView.displayH * .62f);
		return new Rect(x, y, x + LoadImage.home.getWidth(), y + LoadImage.home.getHeight());
	}

	/**
	 * Also sets MainPage.isHomeTouch, as Back from the menu does, when home is shown.
	 */
	static void goHome() {
		ApplicationView.isPlayingMode = false;
		ApplicationView.ishomepage = true;
		MainPage.isHomeTouch = true;
	}
}
